/*
 * Keeps a shared map of notifications keyed by id. The map is filled from list-query results and
 * patched from read-mutation results. Both load and refresh merge entries without removing any,
 * and only clear() empties the map by replacing it with a new one.
 */
package com.obdavex.connect.features.notifications.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.data.NotificationResponse
import com.obdavex.connect.features.notifications.actions.NotificationUpdated
import com.obdavex.connect.features.notifications.actions.NotificationsLoaded
import com.obdavex.connect.features.notifications.actions.NotificationsRefreshed
import com.obdavex.connect.notifications.GetNotificationsListQuery
import com.obdavex.connect.notifications.ReadNotificationMutation

class GlobalNotificationsState(
  var notifications: MutableMap<String, NotificationResponse> = mutableMapOf()
) : BaseState {
  override fun reduce(action: ReduxAction) {
    when (action) {
      is NotificationsLoaded -> addNotifications(action.queryResult)
      is NotificationsRefreshed -> addNotifications(action.queryResult)
      is NotificationUpdated -> updateNotification(action.mutationResult)
    }
  }

  /**
   * An entry with an id already in the map overwrites the old one. A refresh therefore updates
   * stale copies but keeps ids that are missing from the new page.
   */
  private fun addNotifications(notificationsResponse: GetNotificationsListQuery.Data) {
    notificationsResponse.notifications.edges.forEach { edge ->
      val notification = edge.node.fragments.notificationFragment
      notifications[notification.id]= NotificationResponse(notification)
    }
  }

  private fun updateNotification(notification: ReadNotificationMutation.Data) {
    // A null at any step of the mutation result is ignored. Only ids already in the map are
    // replaced, so a read result for an unknown id adds nothing.
    notification.readNotification?.fragments?.notificationFragment?.let { notificationFragment ->
      if (notifications.containsKey(notificationFragment.id)) {
        notifications[notificationFragment.id] = NotificationResponse(notificationFragment)
      }
    }
  }

  fun clear() {
    notifications = mutableMapOf()
  }
}
