/*
 * Gives the UI the home feed: state is read through a NetworkFeed keyed by HOME_FEED_ID, and user
 * intents become dispatched actions or network calls. Refresh and paging only dispatch actions
 * that carry the current cursor and whether the list is empty. Post details are fetched directly,
 * suspending until the request returns. Getters build fresh objects on each access.
 */
package com.obdavex.connect.features.feed.graph

import com.obdavex.connect.core.actions.PostDetailsLoaded
import com.obdavex.connect.core.actions.PostDetailsOpened
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.Network
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.audience_selection.graph.AudienceSelection
import com.obdavex.connect.features.feed.actions.FeedLoadMoreCalled
import com.obdavex.connect.features.feed.actions.FeedRefreshCalled
import com.obdavex.connect.features.network_details.graph.NetworkFeed
import com.obdavex.connect.features.notifications.graph.Notifications
import com.obdavex.connect.utils.Command

val HOME_FEED_ID = "home"

class HomeFeed internal constructor(private val system: ConnectSystem) {
  val feed = NetworkFeed(HOME_FEED_ID, system)

  /**
   * This is null once hasNextPage is false, so no load-more command exists at the end of the feed.
   */
  val loadMoreIfCan: Command? get() {
    return if (feed.feed.hasNextPage) {
      Command(this::loadMore)
    } else {
      null
    }
  }

  val createPostAudience: AudienceSelection get() {
    return AudienceSelection(system)
  }

  val unreadNotificationsCount: Int get() {
    return system.state.feed.unreadNotificationsCount()
  }

  val notifications: Notifications get() {
    return Notifications(system)
  }

  val discoverNetworks: List<Network> get() {
    return system.state.feed.discoverNetworkIds().map { id -> system.network(id) }
  }

  suspend fun loadPostDetails(
    postId: String
  ) {
    // Dispatched before the request, so it precedes both the loaded action and error handling.
    system.core.dispatch(PostDetailsOpened())

    when (val result = system.core.networkOperations.getPostDetails(postId)) {
      is NetworkOperations.Result.Data -> {
        // A data result without a post goes to open404, and PostDetailsLoaded is not dispatched.
        if (result.value.post != null) {
          system.core.dispatch(PostDetailsLoaded(result.value))
        } else {
          system.core.routingOperations.open404()
        }
      }
      else -> system.core.handleErrors(result)
    }
  }

  fun refresh() {
    // This is read before dispatch, so the action records the list as it was when refresh was
    // asked.
    val isCurrentListEmpty = feed.allItems.isEmpty()
    system.dispatch(FeedRefreshCalled(isCurrentListEmpty = isCurrentListEmpty))
  }

  fun loadMore() {
    system.dispatch(
      FeedLoadMoreCalled(
        endCursor = feed.endCursor,
        isCurrentListEmpty = feed.allItems.isEmpty()
      )
    )
  }
}
