/*
 * Holds, per network type, the ids and paging status of a network list, and rebuilds them as Redux
 * actions arrive through reduce. Each NetworkList is immutable and replaced through copy or a
 * fresh instance, while the map and availableNetworkTypes are mutated in place. Login seeds an
 * empty entry per available type; the actions ending in Called or Cleared only adjust an existing
 * entry, and the Loaded and Refreshed results then write ids, cursor and counts. Entries missing
 * from the map make those adjust-only actions do nothing.
 */
package com.obdavex.connect.features.networks_list.state

import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.actions.EditProfileSaved
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn
import com.obdavex.connect.features.networks_list.actions.NetworksListLoadMoreCalled
import com.obdavex.connect.features.networks_list.actions.NetworksListLoaded
import com.obdavex.connect.features.networks_list.actions.NetworksListRefreshCalled
import com.obdavex.connect.features.networks_list.actions.NetworksListRefreshed
import com.obdavex.connect.features.networks_list.actions.NetworksListSearchCalled
import com.obdavex.connect.features.networks_list.actions.NetworksListSearchCleared
import com.obdavex.connect.features.networks_list.graph.NetworksType

@Suppress("UNCHECKED_CAST")
class NetworksListState(
  val networks: MutableMap<NetworksType, NetworkList> = mutableMapOf(),
  var availableNetworkTypes: List<NetworksType> = emptyList(),
) : BaseState {
  override fun reduce(action: ReduxAction) {
    when (action) {
      is UserLoggedIn -> {
        // Every available type gets a fresh empty entry, replacing any list already stored under
        // the same key.
        action.queryResult.networkList.availableNetworkTypes.forEach {
          networks[NetworksType(it.name, it.code.rawValue)] = NetworkList()
        }
        availableNetworkTypes =
          action.queryResult.networkList.availableNetworkTypes
            .map { NetworksType(it.name, it.code.rawValue) }.toMutableList()
      }
      is AppMainDataRefreshed -> {
        // Only the type list changes here; no map entries are created, so a type that first
        // appears in this refresh has no entry until a Loaded or Refreshed action writes one.
        availableNetworkTypes =
          action.queryResult.networkList.availableNetworkTypes
            .map { NetworksType(it.name, it.code.rawValue) }.toMutableList()
      }
      is NetworksListLoadMoreCalled -> {
        // let skips types with no entry, so no entry is created just to mark it as loading more.
        networks[action.type]?.let {
          networks[action.type] = it.copy(isLoadingMore = true)
        }
      }
      is NetworksListLoaded -> {
        val networkList = networks[action.type]
        // Appends the new page to the ids already held: with [a, b] stored and edges c, d the
        // entry becomes [a, b, c, d]; a missing entry starts from an empty list.
        val ids = (networkList?.itemIds ?: emptyList<String>()).toMutableList()
        action.queryResult.networkList.edges.forEach {
          ids.add(it.node.fragments.networkFragment.id)
        }
        val pageInfo = action.queryResult.networkList.pageInfo.fragments.pageInfoFragment
        // The whole entry is rebuilt, so both loading flags clear and the cursor, query and
        // totalCount all come from this response.
        networks[action.type] = NetworkList(
          itemIds = ids,
          endCursor = pageInfo.endCursor,
          hasNextPage = pageInfo.hasNextPage,
          isLoading = false,
          isLoadingMore = false,
          searchQuery = action.searchQuery,
          totalCount = action.queryResult.networkList.totalCount
        )
      }
      is NetworksListRefreshCalled -> {
        networks[action.type]?.let {
          networks[action.type] = it.copy(isLoading = true)
        }
      }
      is NetworksListRefreshed -> {
        val pageInfo = action.queryResult.networkList.pageInfo.fragments.pageInfoFragment
        // Unlike NetworksListLoaded, the ids are replaced rather than appended, so a refresh drops
        // every earlier page and paging restarts from this response's cursor.
        networks[action.type] = NetworkList(
          itemIds = action.queryResult.networkList.edges.map { it.node.fragments.networkFragment.id },
          endCursor = pageInfo.endCursor,
          hasNextPage = pageInfo.hasNextPage,
          isLoading = false,
          isLoadingMore = false,
          searchQuery = action.searchQuery,
          totalCount = action.queryResult.networkList.totalCount
        )
        availableNetworkTypes =
          action.queryResult.networkList.availableNetworkTypes
            .map { NetworksType(it.name, it.code.rawValue) }.toMutableList()
      }
      is NetworksListSearchCalled -> {
        networks[action.type]?.let {
          // Only the stored query changes here; the ids stay until a load result arrives.
          networks[action.type] = it.copy(searchQuery = action.newQuery)
        }
      }
      is NetworksListSearchCleared -> {
        networks[action.type]?.let {
          networks[action.type] = it.copy(searchQuery = null)
        }
      }
      is EditProfileSaved -> {
        // Builds the updated entries in a separate map first and writes them back afterwards, so
        // the map is not modified while its entries are being iterated; each list loses every id
        // in removedNetworkIds.
        val networkIds = networks.entries.associate {
          val ids = it.value.itemIds.toMutableList()
          ids.removeAll(action.removedNetworkIds)
          Pair(it.key, it.value.copy(itemIds = ids))
        }
        networkIds.forEach {
          networks[it.key] = it.value
        }
      }
    }
  }

  /**
   * Per-type list state; the defaults describe an empty, idle list with no cursor, no further page
   * and no query.
   */
  data class NetworkList(
    val itemIds: List<String> = emptyList(),
    val endCursor: String? = null,
    val hasNextPage: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val searchQuery: String? = null,
    val totalCount: Int = 0,
  )
}
