/*
 * Redux action carrying the data returned by the read-notification mutation.
 */
package com.obdavex.connect.features.notifications.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.ReadNotificationMutation

class NotificationUpdated(
  val mutationResult: ReadNotificationMutation.Data
) : ReduxAction
