package com.obdavex.connect.features.notifications_list.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps.NotificationItemType

/**
 * Any two headers count as the same item with the same contents, because the New/Earlier kind is
 * never compared.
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
      true
    } else {
      false
    }
  }

  override fun areContentsTheSame(
    oldItem: NotificationItemType,
    newItem: NotificationItemType
  ): Boolean {
    // Only id, isRead, text and entityId are compared. A change to date or imageUrl alone does not
    // rebind the row.
    if (oldItem is NotificationItemType.NotificationItem && newItem is NotificationItemType.NotificationItem) {
      return (oldItem.value.id == newItem.value.id && oldItem.value.isRead == newItem.value.isRead && oldItem.value.text == newItem.value.text && oldItem.value.entityId == newItem.value.entityId)
    } else if (oldItem is NotificationItemType.HeaderItem && newItem is NotificationItemType.HeaderItem) {
      return true
    } else {
      return false
    }
  }
}
