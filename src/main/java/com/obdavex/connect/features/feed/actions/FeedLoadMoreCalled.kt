package com.obdavex.connect.features.feed.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Sent when the next page of the feed is requested.
 */
class FeedLoadMoreCalled(
  val endCursor: String?,
  val isCurrentListEmpty: Boolean
) : ReduxAction
