/*
 * Turns network-topic actions into fetches: refresh, cleared-search and load-more actions each
 * start a getNetworkTopics call on Dispatchers.IO, and search input is debounced before making the
 * same call. Results go back to the store as NetworkTopicsLoaded, or as NetworkTopicsLoadedMore
 * for a next page, while failures go to the core's error handling. jobForDelays holds the pending
 * debounced search between calls.
 */
package com.obdavex.connect.features.network_details.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.friends_search.presenter.MIN_SEARCH_SYMBOLS_COUNT
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.features.network_details.actions.NetworkTopicsLoadMoreCalled
import com.obdavex.connect.features.network_details.actions.NetworkTopicsLoaded
import com.obdavex.connect.features.network_details.actions.NetworkTopicsLoadedMore
import com.obdavex.connect.features.network_details.actions.NetworkTopicsRefreshCalled
import com.obdavex.connect.features.network_details.actions.NetworkTopicsSearchCalled
import com.obdavex.connect.features.network_details.actions.NetworkTopicsSearchCleared
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkTopicsMiddleware(val core: Core) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    when (action) {
      is NetworkTopicsRefreshCalled -> refreshTopics(action.networkId, action.searchQuery)
      is NetworkTopicsLoadMoreCalled -> loadMoreTopics(action)
      is NetworkTopicsSearchCleared -> refreshTopics(action.networkId, "")
      is NetworkTopicsSearchCalled -> {
        // Any new search input first cancels the pending debounced search, so only the latest
        // query can run; a non-blank query shorter than MIN_SEARCH_SYMBOLS_COUNT therefore just
        // cancels and fetches nothing.
        jobForDelays?.cancel()
        when {
          action.searchQuery.isBlank() -> {
            jobForDelays?.cancel()
            // Dispatching this comes back through apply to refreshTopics with an empty query,
            // which reloads the unfiltered list.
            core.dispatch(NetworkTopicsSearchCleared(action.networkId))
          }
          // Debounce typing before running the search
          action.searchQuery.length >= MIN_SEARCH_SYMBOLS_COUNT -> jobForDelays =
            core.system.coroutineScope.launch {
              // If another keystroke arrives before the delay ends, the cancel above stops this
              // coroutine here, so searchTopics never runs for the stale query.
              delay(SEARCH_DELAY_MILLIS)
              searchTopics(action)
            }
        }
      }
    }
  }

  private fun searchTopics(action: NetworkTopicsSearchCalled) {
    launch(Dispatchers.IO) {
      core.networkOperations
          .getNetworkTopics(action.networkId, searchQuery = action.searchQuery)
          .handleResult(core) { networkTopics ->
            core.dispatch(NetworkTopicsLoaded(action.networkId, networkTopics))
          }
    }
  }

  private fun refreshTopics(networkId: String, searchQuery: String) {
    launch(Dispatchers.IO) {
      // The given query is passed through, so a refresh keeps the current filter; an empty string
      // fetches without one.
      val result = core.networkOperations.getNetworkTopics(networkId, searchQuery = searchQuery)
      if (result is NetworkOperations.Result.Data) {
        core.dispatch(NetworkTopicsLoaded(networkId, result.value))
      } else {
        core.handleErrors(result)
      }
    }
  }

  private fun loadMoreTopics(action: NetworkTopicsLoadMoreCalled) {
    launch(Dispatchers.IO) {
      // endCursor marks where the previous page ended, so the request asks for the items after it,
      // filtered by the same query.
      val result = core.networkOperations.getNetworkTopics(
          action.networkId,
          after = action.endCursor,
          searchQuery = action.searchQuery)
      if (result is NetworkOperations.Result.Data) {
        core.dispatch(NetworkTopicsLoadedMore(action.networkId, result.value))
      } else {
        core.handleErrors(result)
      }
    }
  }
}
