package com.obdavex.connect.features.feed.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Sent when a post in the feed is reacted using a like.
 */
class FeedPostReactedWithLike(
  val postId: String,
  val networkName: String?
) : ReduxAction
