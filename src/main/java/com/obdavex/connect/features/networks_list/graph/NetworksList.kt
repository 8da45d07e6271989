/*
 * Read-only snapshot of one networks list's stored state, with methods that dispatch Redux actions
 * to change it. Every field is copied once from system.state when the object is built, so later
 * state changes need a new instance. Each method sends this snapshot's type along with its
 * searchQuery or endCursor.
 */
package com.obdavex.connect.features.networks_list.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.Network
import com.obdavex.connect.features.networks_list.actions.NetworksListLoadMoreCalled
import com.obdavex.connect.features.networks_list.actions.NetworksListRefreshCalled
import com.obdavex.connect.features.networks_list.actions.NetworksListSearchCalled
import com.obdavex.connect.utils.Command

class NetworksList(val type: NetworksType, val system: ConnectSystem) {
  private val model = system.state.networks.networksList(type)

  /**
   * Each stored id is resolved through system.network, once, at construction.
   */
  val items: List<Network> = model.itemIds.map { system.network(it) }
  val endCursor = model.endCursor
  val hasNextPage = model.hasNextPage
  /**
   * Null when there is no next page, so callers can test for null to decide whether paging is
   * offered.
   */
  val loadMoreIfCan = if (hasNextPage) Command { loadMore() } else null
  val isLoading = model.isLoading
  val isLoadingMore = model.isLoadingMore
  val searchQuery = model.searchQuery
  val totalCount = model.totalCount

  fun search(newQuery: String) = system.dispatch(NetworksListSearchCalled(type, newQuery))
  fun refresh() = system.dispatch(NetworksListRefreshCalled(type, searchQuery))
  /**
   * Dispatches only when this snapshot holds no items; a list that already has rows is left alone.
   */
  fun refreshIfNeeded() { if (items.isEmpty()) system.dispatch(NetworksListRefreshCalled(type, searchQuery)) }
  fun loadMore() = system.dispatch(NetworksListLoadMoreCalled(type, endCursor, searchQuery))
}
