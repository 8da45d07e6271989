/*
 * Turns network-list actions into network requests. Refresh and load-more actions fetch networks
 * of a given type and dispatch the result. Search actions are debounced and then run a refresh
 * with the query. A per-type generation counter lets only the latest refresh dispatch its result.
 */
package com.obdavex.connect.features.networks_list.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.friends_search.presenter.MIN_SEARCH_SYMBOLS_COUNT
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.features.networks_list.actions.NetworksListLoadMoreCalled
import com.obdavex.connect.features.networks_list.actions.NetworksListLoaded
import com.obdavex.connect.features.networks_list.actions.NetworksListRefreshCalled
import com.obdavex.connect.features.networks_list.actions.NetworksListRefreshed
import com.obdavex.connect.features.networks_list.actions.NetworksListSearchCalled
import com.obdavex.connect.features.networks_list.actions.NetworksListSearchCleared
import com.obdavex.connect.features.networks_list.graph.NetworksType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class NetworksListMiddleware(
  val core: Core
) : ReduxMiddleware() {

  /**
   * Holds one counter per networks type. Each refresh increments it, and entries are never
   * removed.
   */
  private val refreshGenerations = ConcurrentHashMap<NetworksType, AtomicInteger>()

  override fun apply(action: ReduxAction) {
    when (action) {
      is NetworksListRefreshCalled -> refresh(action.type, searchQuery = action.searchQuery)
      is NetworksListLoadMoreCalled -> loadMore(
          action.type, action.endCursor, action.searchQuery
      )
      is NetworksListSearchCalled -> searchFriends(action)
    }
  }

  private fun searchFriends(action: NetworksListSearchCalled) {
    // Cancels any pending debounced search, so only the most recent input can start a refresh.
    jobForDelays?.cancel()

    // A blank query clears the search at once. A non-blank query shorter than
    // MIN_SEARCH_SYMBOLS_COUNT does nothing.
    if (action.newQuery.isBlank()) {
      jobForDelays?.cancel()
      core.dispatch(NetworksListSearchCleared(action.type))

      refresh(action.type)
    } else if (action.newQuery.length >= MIN_SEARCH_SYMBOLS_COUNT) {
      // Debounce typing: only search once the input has settled
      jobForDelays = core.system.coroutineScope.launch {
        delay(SEARCH_DELAY_MILLIS)

        refresh(action.type, searchQuery = action.newQuery)
      }
    }
  }

  fun refresh(type: NetworksType, searchQuery: String? = null) {
    val refreshGeneration = refreshGenerations.getOrPut(type) { AtomicInteger(0) }
    // For example, two refreshes take generations 1 and 2. When the first response arrives, the
    // counter reads 2, so that result is dropped.
    val generation = refreshGeneration.incrementAndGet()
    launch {
      core.networkOperations.getNetworks(type, searchQuery = searchQuery).handleResult(core, {
        if (generation == refreshGeneration.get()) {
          core.dispatch(NetworksListRefreshed(type, it, searchQuery))
        }
      })
    }
  }

  fun loadMore(
    type: NetworksType,
    endCursor: String?,
    searchQuery: String? = null
  ) {
    // This has no generation check, so a late page is dispatched even after a newer refresh.
    launch {
      core.networkOperations.getNetworks(type, endCursor, searchQuery).handleResult(core, {
        core.dispatch(NetworksListLoaded(type, it, searchQuery))
      })
    }
  }
}
