/*
 * Redux action carrying the notifications-list query result from a load.
 */
package com.obdavex.connect.features.notifications.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.GetNotificationsListQuery

class NotificationsLoaded(
  val queryResult: GetNotificationsListQuery.Data
) : ReduxAction
