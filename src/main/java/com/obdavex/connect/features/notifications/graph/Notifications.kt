/*
 * Exposes the notifications screen: the connection flag and tab position are read from shared
 * state, and tab, open and seen events are dispatched as actions. refresh first marks everything
 * seen on the server, then reloads the notification list and the announcements in that order. The
 * list and announcements objects are built fresh on each access and share only the system they are
 * given.
 */
package com.obdavex.connect.features.notifications.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.announcements.graph.Announcements
import com.obdavex.connect.features.notifications.actions.NotificationsAnnouncementsOpened
import com.obdavex.connect.features.notifications.actions.NotificationsOpened
import com.obdavex.connect.features.notifications.actions.NotificationsTabChanged
import com.obdavex.connect.features.notifications.actions.NotificationsWereSeen
import com.obdavex.connect.features.notifications_list.graph.NotificationsList

class Notifications internal constructor(
    val system: ConnectSystem
) {

    val isNoConnection: Boolean
        get() = system.core.readState.notifications.isNoConnection()

    val tabPosition: Int
        get() = system.core.readState.notifications.notificationsTabPosition()

    /**
     * Builds a new instance on every access, so callers keep no state between calls.
     */
    val notificationsList: NotificationsList
        get() = NotificationsList(system)

    val announcements: Announcements
        get() = Announcements(system)

    fun tabChanged(position: Int) {
        system.dispatch(NotificationsTabChanged(position))
    }

    suspend fun refresh() {
        // Runs before the reloads, so a failed seen request is handled but does not stop the list
        // and announcements from refreshing.
        markNotificationsAsSeen()
        notificationsList.refresh()
        announcements.refresh()
    }

    fun openAnnouncements() {
        system.dispatch(NotificationsAnnouncementsOpened())
    }

    fun switchTabToAnnouncements() {
        // This method treats tab position 1 as the announcements tab.
        tabChanged(1)
        announcements.refresh()
    }

    fun openNotifications() {
        system.dispatch(NotificationsOpened())
    }

    private suspend fun markNotificationsAsSeen() {
        when(val operation = system.core.networkOperations.markNotificationsAsSeen()) {
            is NetworkOperations.Result.Data -> {
                // A missing seen count is sent as 0, for example a null markAllNotificationsAsSeen
                // dispatches NotificationsWereSeen(0).
                system.core.dispatch(
                    NotificationsWereSeen(operation.value.markAllNotificationsAsSeen?.count ?: 0)
                )
            }

            else -> {
                system.core.handleErrors(operation)
            }
        }
    }
}
