/*
 * Holds the display data for one notification row: a read flag, an optional image URL, optional
 * text that the adapter parses as HTML, a date string and the command run when the row is tapped.
 */
package com.obdavex.connect.features.notifications_list.ui

import com.obdavex.connect.utils.Command

class NotificationPropsItem(
  val id: String,
  val isRead: Boolean,
  val entityId: String,
  val imageUrl: String?,
  val text: String?,
  val date: String,
  val open: Command
) {
  sealed class NotificationType {
    class User(val id: String) : NotificationType()
    class Event(val id: String) : NotificationType()
    class Post(val id: String) : NotificationType()
  }
}
