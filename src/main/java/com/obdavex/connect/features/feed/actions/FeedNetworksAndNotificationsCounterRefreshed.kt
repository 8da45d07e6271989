package com.obdavex.connect.features.feed.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.GetFeedQuery

/**
 * When the feed refresh is executed this action contains the network list and the
 * unread notifications count.
 */
class FeedNetworksAndNotificationsCounterRefreshed(
  val networkList: GetFeedQuery.NetworkList,
  val unreadNotificationsCount: Int
) : ReduxAction
