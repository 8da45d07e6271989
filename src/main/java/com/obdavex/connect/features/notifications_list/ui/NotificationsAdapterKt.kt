package com.obdavex.connect.features.notifications_list.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps.NotificationItemType

/**
 * Two headers count as the same item with the same contents only when they are of the same kind,
 * so a New header never matches an Earlier one.
 */
internal val DIFF_CALLBACK: DiffUtil.ItemCallback<NotificationItemType> = object : DiffUtil.ItemCallback<NotificationItemType>() {

  override fun areItemsTheSame(
    oldItem: NotificationItemType,
    newItem: NotificationItemType
  ): Boolean {
    // Notifications match by id, and a header never matches a notification.
    return if (oldItem is NotificationItemType.NotificationItem && newItem is NotificationItemType.NotificationItem) {
      oldItem.value.id == newItem.value.id
    } else if (oldItem is NotificationItemType.HeaderItem && newItem is NotificationItemType.HeaderItem) {
      oldItem.header == newItem.header
    } else {
      false
    }
  }

  override fun areContentsTheSame(
    oldItem: NotificationItemType,
    newItem: NotificationItemType
  ): Boolean {
    // id, isRead, text, entityId, date and imageUrl are compared, so a change to any of them
    // rebinds the row.
    if (oldItem is NotificationItemType.NotificationItem && newItem is NotificationItemType.NotificationItem) {
      return (oldItem.value.id == newItem.value.id && oldItem.value.isRead == newItem.value.isRead && oldItem.value.text == newItem.value.text && oldItem.value.entityId == newItem.value.entityId && oldItem.value.date == newItem.value.date && oldItem.value.imageUrl == newItem.value.imageUrl)
    } else if (oldItem is NotificationItemType.HeaderItem && newItem is NotificationItemType.HeaderItem) {
      return oldItem.header == newItem.header
    } else {
      return false
    }
  }
}
