package com.obdavex.connect.features.feed.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.graph.Reaction

/**
 * Sent when a post in the feed is reacted using a reaction.
 */
class FeedPostReacted(
  val postId: String,
  val reaction: Reaction,
  val networkName: String?
) : ReduxAction
