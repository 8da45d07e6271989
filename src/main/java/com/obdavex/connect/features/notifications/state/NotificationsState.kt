/*
 * Tracks the notifications screen's paging state: the loading and no-connection flags, the ordered
 * ids of the loaded list, the next-page cursor and the selected tab. Opening resets all of it and
 * sets loading. A load appends the page's ids and takes its cursor, while a refresh clears the ids
 * and cursor first.
 */
package com.obdavex.connect.features.notifications.state

import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.notifications.actions.NotificationsAnnouncementsOpened
import com.obdavex.connect.features.notifications.actions.NotificationsLoaded
import com.obdavex.connect.features.notifications.actions.NotificationsOpened
import com.obdavex.connect.features.notifications.actions.NotificationsRefreshed
import com.obdavex.connect.features.notifications.actions.NotificationsTabChanged
import com.obdavex.connect.notifications.GetNotificationsListQuery

class NotificationsState(
  var isLoading: Boolean = false,
  var isNoConnection: Boolean = false,
  var ids: ArrayList<String> = arrayListOf(),
  var endCursor: String? = null,
  var hasNextPage: Boolean = false,
  var tabPosition: Int = 0
) : BaseState {
  override fun reduce(action: ReduxAction) {
    when (action) {
      is NotificationsOpened -> notificationsOpened()
      is NotificationsRefreshed -> {
        // Clearing first makes the refreshed page replace the list, where a plain load appends to
        // the ids already held.
        notificationsCleared()
        isLoading = false
        isNoConnection = false
        notificationsLoaded(action.queryResult)
      }
      is NotificationsLoaded -> {
        isLoading = false
        isNoConnection = false
        notificationsLoaded(action.queryResult)
      }
      is NotificationsTabChanged -> tabPosition = action.tabPosition
      is NotificationsAnnouncementsOpened -> {
        notificationsOpened()
        // notificationsOpened sets the tab to 0, so forcing it to 1 must come after that call.
        tabPosition = 1
      }
      is NetworkRequestFailed -> isLoading = false
    }
  }

  private fun notificationsLoaded(notificationsResponse: GetNotificationsListQuery.Data) {
    notificationsResponse.notifications.edges.forEach {
      ids.add(it.node.fragments.notificationFragment.id)
    }
    endCursor = notificationsResponse.notifications.pageInfo.fragments.pageInfoFragment.endCursor
    hasNextPage =
      notificationsResponse.notifications.pageInfo.fragments.pageInfoFragment.hasNextPage

  }

  fun notificationsOpened() {
    isLoading = true
    isNoConnection = false
    ids = arrayListOf()
    endCursor = null
    hasNextPage = false
    tabPosition = 0
  }

  fun notificationsLoading(isLoading: Boolean) {
    this.isLoading = isLoading
  }

  fun notificationsNoConnection(isNoConnection: Boolean) {
    this.isNoConnection = isNoConnection
  }

  /**
   * hasNextPage and the flags are left as they were. Only the ids and the cursor are reset.
   */
  fun notificationsCleared() {
    this.ids = arrayListOf()
    this.endCursor = null
  }
}
