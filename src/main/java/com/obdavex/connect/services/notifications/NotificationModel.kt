/*
 * Carries a notification's title, message, optional member image and push type.
 */
package com.obdavex.connect.services.notifications

import com.obdavex.connect.services.notifications.PushProps.PushType

data class NotificationModel(
  val title: String,
  val message: String,
  val memberImage: String?,
  val extra: PushType
)
