package com.obdavex.connect.features.notifications_list.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

class NotificationsListProps(
  val notifications: NotificationsListType
) {

  /**
   * Screen state. Only Loaded carries rows, and Loading has no refresh command of its own.
   */
  sealed class NotificationsListType {
    class Empty(val swipeToRefresh: Command) : NotificationsListType()
    object Loading : NotificationsListType()
    class Loaded(
      val pagination: PaginationData2<NotificationItemType>,
      val swipeToRefresh: Command
    ) : NotificationsListType()
  }

  /**
   * A row is either a section header or a notification. The adapter maps these to its two view
   * types.
   */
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
