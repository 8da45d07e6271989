package com.obdavex.connect.features.feed.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Sent when the feed fails to load.
 */
class FeedLoadFailed(
  val networkId: String
) : ReduxAction
