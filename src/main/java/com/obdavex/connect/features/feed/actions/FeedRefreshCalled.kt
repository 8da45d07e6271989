package com.obdavex.connect.features.feed.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Sent when a refresh of the feed is requested.
 */
class FeedRefreshCalled(
  val isCurrentListEmpty: Boolean
) : ReduxAction
