package com.obdavex.connect.features.feed.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.fragment.FeedFragment

/**
 * Sent when the feed is loaded.
 */
class FeedLoaded(
  val networkId: String?,
  val queryResult: FeedFragment?
) : ReduxAction
