/*
 * Gives a per-network view of the topic list, read from system.state.networks on each access, plus
 * actions for paging, searching and creating topics. items maps the stored topic ids to Topic
 * objects through system.topic and keeps the store's order. Paging runs through loadMoreIfCan and
 * loadMore: the Command is offered only while hasNextPage holds, and it reads endCursor and
 * searchQuery when it runs.
 */
package com.obdavex.connect.features.network_details.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.network_details.actions.NetworkTopicsLoadMoreCalled
import com.obdavex.connect.features.network_details.actions.NetworkTopicsSearchCalled
import com.obdavex.connect.features.topic_customization.actions.OpenCreateTopicCalled
import com.obdavex.connect.utils.Command

class Topics(
  val networkId: String,
  val system: ConnectSystem
) {

  val items: List<Topic>
    get() = system.state.networks.networkTopicIds(networkId)
      .map { system.topic(networkId, it) }

  val endCursor: String?
    get() = system.state.networks.networkTopicsEndCursor(networkId)

  val hasNextPage: Boolean
    get() = system.state.networks.networkTopicsHasNextPage(networkId)

  val isLoading: Boolean
    get() = system.state.networks.networkTopicsIsLoading(networkId)

  val isLoadingMore: Boolean
    get() = system.state.networks.networkTopicsIsLoadingMore(networkId)

  val searchQuery: String?
    get() = system.state.networks.networkTopicsSearchQuery(networkId)

  val isTopicsOpened: Boolean
    get() = system.state.networks.networkIsTopicsOpened(networkId)

  val loadMoreIfCan: Command?
    get() = if (hasNextPage) {
      Command { loadMore() }
    } else {
      null
    }

  fun loadMore() {
    // A null searchQuery is sent as an empty string, because the action requires a non-null query.
    system.dispatch(
      NetworkTopicsLoadMoreCalled(networkId, endCursor, searchQuery ?: "")
    )
  }

  fun topicsSearchQueryChanged(newQuery: String) {
    system.dispatch(NetworkTopicsSearchCalled(networkId, newQuery))
  }

  fun createTopic() {
    system.dispatch(OpenCreateTopicCalled(networkId))
  }
}
