/*
 * Describes the notifications screen's state. NotificationsListType is empty, loading or loaded
 * with paged rows. NotificationItemType is a row that is either a New or Earlier header or a
 * notification. Two extension functions let callers read the paged data and the refresh command
 * without matching on the state themselves, and the fragment calls both on each render.
 */
package com.obdavex.connect.features.notifications_list.ui

import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps.NotificationItemType
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.nop
import com.obdavex.connect.utils.view.recycler.PaginationData2

class NotificationsListProps(
  val notifications: NotificationsListType
) {

  sealed class NotificationsListType {
    class Empty(val swipeToRefresh: Command) : NotificationsListType()
    object Loading : NotificationsListType()
    class Loaded(
      val pagination: PaginationData2<NotificationItemType>,
      val swipeToRefresh: Command
    ) : NotificationsListType()
  }

  sealed class NotificationItemType {
    class HeaderItem(
      val header: NotificationHeaderItemType
    ) : NotificationItemType()

    class NotificationItem(
      val value: NotificationPropsItem
    ) : NotificationItemType()
  }

  sealed class NotificationHeaderItemType {
    object New : NotificationHeaderItemType()
    object Earlier : NotificationHeaderItemType()
  }
}

/**
 * Returns null for Empty and Loading, because only Loaded carries paged data.
 */
fun NotificationsListProps.NotificationsListType.pagination(): PaginationData2<NotificationItemType>? {
  return if (this is NotificationsListProps.NotificationsListType.Loaded)
    this.pagination
  else
    null
}

/**
 * Loading maps to nop(), so callers can invoke the result in any state.
 */
fun NotificationsListProps.NotificationsListType.swipeToRefresh(): Command = when (this) {
  is NotificationsListProps.NotificationsListType.Loaded -> swipeToRefresh
  is NotificationsListProps.NotificationsListType.Empty -> swipeToRefresh
  is NotificationsListProps.NotificationsListType.Loading -> nop()
}
