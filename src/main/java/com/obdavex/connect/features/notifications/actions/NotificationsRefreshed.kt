/*
 * Redux action carrying a notifications-list query result, kept separate from NotificationsLoaded.
 */
package com.obdavex.connect.features.notifications.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.GetNotificationsListQuery

class NotificationsRefreshed(
  val queryResult: GetNotificationsListQuery.Data
) : ReduxAction
