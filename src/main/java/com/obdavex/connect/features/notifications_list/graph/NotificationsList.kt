/*
 * Exposes the notification feed held in the system's core state and loads its pages over the
 * network. Each property is read fresh from state on every access, so values change once loaded or
 * refreshed data is dispatched. loadMore continues from the current end cursor and dispatches
 * NotificationsLoaded, while refresh starts over with a null cursor and dispatches
 * NotificationsRefreshed. On a no-internet result, both methods dispatch
 * NoInternetConnectionAction only when no notifications are stored yet, and pass every other
 * failure to handleErrors.
 */
package com.obdavex.connect.features.notifications_list.graph

import com.obdavex.connect.core.actions.NoInternetConnectionAction
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.notifications.actions.NotificationsLoaded
import com.obdavex.connect.features.notifications.actions.NotificationsRefreshed
import com.obdavex.connect.features.notifications.graph.Notification
import com.obdavex.connect.utils.Command

class NotificationsList(
    val system: ConnectSystem,
) {
    /**
     * Each read rebuilds the list by mapping each stored id through system.notification, so item
     * order follows allNotificationsIds.
     */
    val notifications : List<Notification>
    get() = system.core.readState.notifications.allNotificationsIds().map {
        system.notification(it)
    }

    val isLoading: Boolean get() = system.core.readState.notifications.isLoading()

    val endCursor: String? get() = system.core.readState.notifications.endCursor()

    /**
     * When hasNextPage is false this is null, so callers have no command to run for further pages.
     */
    val loadMoreIfCan: Command? get() = if (system.core.readState.notifications.hasNextPage()) Command(
        ::loadMore
    ) else null

    suspend fun loadMore() {
        // The cursor is read at call time, so each call continues after the last page already
        // stored in state.
        when (val result = system.core.networkOperations.getNotificationsList(endCursor = endCursor))
        {
            is NetworkOperations.Result.Data ->
                system.core.dispatch(NotificationsLoaded(result.value))
            is NetworkOperations.Result.NoInternetConnection ->
                if (system.core.readState.notifications.allNotifications().isEmpty()) {
                    // The offline action is only dispatched when there is nothing to show; with
                    // stored items the list stays and the result goes to handleErrors.
                    system.core.dispatch(NoInternetConnectionAction())
                } else {
                    system.core.handleErrors(result)
                }
            else -> {
                system.core.handleErrors(result)
            }
        }
    }

    suspend fun refresh()
    {
        when (val result = system.core.networkOperations.getNotificationsList(endCursor = null))
        {
            is NetworkOperations.Result.Data ->
                system.core.dispatch(NotificationsRefreshed(result.value))
            is NetworkOperations.Result.NoInternetConnection ->
                if (system.core.readState.notifications.allNotifications().isEmpty()) {
                    system.core.dispatch(NoInternetConnectionAction())
                } else {
                    system.core.handleErrors(result)
                }
            else -> {
                system.core.handleErrors(result)
            }
        }
    }
}
