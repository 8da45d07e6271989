package com.obdavex.connect.features.feed.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Sent when there is a user interaction to delete a post.
 */
class FeedPostDeleted(
  val postId: String,
  val networkId: String?,
  val topicId: String?,
  val authorId: String
) : ReduxAction
