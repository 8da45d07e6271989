package com.obdavex.connect.features.notifications_list.ui

import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps.NotificationItemType
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.nop
import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * This is null for Empty and Loading. The fragment passes the result straight to the pagination
 * handler.
 */
fun NotificationsListProps.NotificationsListType.pagination(): PaginationData2<NotificationItemType>? {
  return if (this is NotificationsListProps.NotificationsListType.Loaded)
    this.pagination
  else
    null
}

/**
 * Covers every sealed state. Loading has no command of its own and returns nop().
 */
fun NotificationsListProps.NotificationsListType.swipeToRefresh(): Command = when (this) {
  is NotificationsListProps.NotificationsListType.Loaded -> swipeToRefresh
  is NotificationsListProps.NotificationsListType.Empty -> swipeToRefresh
  is NotificationsListProps.NotificationsListType.Loading -> nop()
}
