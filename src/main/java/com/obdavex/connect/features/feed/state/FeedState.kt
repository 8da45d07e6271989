package com.obdavex.connect.features.feed.state

import com.obdavex.connect.core.actions.EditProfileSaved
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.feed.actions.FeedNetworksAndNotificationsCounterRefreshed
import com.obdavex.connect.features.notifications.actions.NotificationsLoaded
import com.obdavex.connect.features.notifications.actions.NotificationsRefreshed
import com.obdavex.connect.features.notifications.actions.NotificationsWereSeen

class FeedState(
  var unreadNotificationsCount: Int = 0,
  var networkIds: List<String> = emptyList()
) : BaseState {

  /**
   * Actions not matched here leave the state unchanged.
   */
  override fun reduce(action: ReduxAction) {
    when (action) {
      is FeedNetworksAndNotificationsCounterRefreshed -> {
        unreadNotificationsCount = action.unreadNotificationsCount
        networkIds = action.networkList.edges.map {
          it.node.fragments.networkFragment.id
        }
      }
      is NotificationsLoaded -> {
        // A missing unseen count is treated as zero.
        unreadNotificationsCount = action.queryResult.unseenNotificationsCount?.count ?: 0
      }
      is NotificationsRefreshed -> {
        unreadNotificationsCount = action.queryResult.unseenNotificationsCount?.count ?: 0
      }
      is NotificationsWereSeen -> {
        unreadNotificationsCount = action.unseenCount
      }
      is EditProfileSaved -> {
        // This builds a new list rather than mutating the old one. Ids not present are ignored.
        networkIds = networkIds.toMutableList().apply { removeAll(action.removedNetworkIds) }
      }
    }
  }

  sealed class Item(open val id: String) {
    class Post(override val id: String) : Item(id)
    class Event(override val id: String) : Item(id)
    class AnnouncementsSection(val ids: List<String>) : Item("")
  }

  enum class Filter {
    ALL,
    MY,
    FRIENDS
  }

  /**
   * This changes the count directly, outside reduce.
   */
  fun incrementNotificationCounter() {
    unreadNotificationsCount++
  }

}
