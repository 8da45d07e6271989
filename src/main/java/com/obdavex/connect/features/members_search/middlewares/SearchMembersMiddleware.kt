/*
 * Turns members-search actions into network requests and result actions. Each query change cancels
 * the pending delayed job and any search already running. It then clears the search if the text is
 * blank, ignores text shorter than MIN_SEARCH_SYMBOLS_COUNT, or runs searchMembers after
 * SEARCH_DELAY_MILLIS. Load-more requests start at once with the cursor from the action. Both
 * paths call getMembers with NEWEST order, then dispatch the loaded results or pass failures to
 * handleErrors.
 */
package com.obdavex.connect.features.members_search.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.friends_search.actions.SearchMembersLoaded
import com.obdavex.connect.features.friends_search.actions.SearchMembersLoadedMore
import com.obdavex.connect.features.friends_search.actions.SearchMembersQueryCleared
import com.obdavex.connect.features.friends_search.presenter.MIN_SEARCH_SYMBOLS_COUNT
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.features.members_search.actions.SearchMembersLoadMoreCalled
import com.obdavex.connect.features.members_search.actions.SearchMembersQueryChanged
import com.obdavex.connect.network.api.members.Members
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchMembersMiddleware(val core: Core) : ReduxMiddleware() {

  /**
   * Holds the running first-page search so the next query change can cancel it. Load-more requests
   * are not stored here.
   */
  private var searchRequestJob: Job? = null

  override fun apply(action: ReduxAction) {
    if (action is SearchMembersLoadMoreCalled) {
      searchMembersLoadMore(action)
    } else if (action is SearchMembersQueryChanged) {
      // Because both jobs are cancelled on every change, only the last text typed within the delay
      // reaches the network. For example, typing "ab" and then quickly "abc" cancels the "ab" job
      // before it fires.
      jobForDelays?.cancel()
      searchRequestJob?.cancel()
      when {
        //Search query is empty, clear state of the search
        action.newQuery.isBlank() -> {
          jobForDelays?.cancel()
          core.system.core.dispatch(SearchMembersQueryCleared())
        }
        //Search query length is not enough for search query, we should ignore it
        action.newQuery.length < MIN_SEARCH_SYMBOLS_COUNT -> Unit
        //Else we should perform search with user's query with delay for awaiting possible user inputs
        else -> jobForDelays = core.system.coroutineScope.launch {
          delay(SEARCH_DELAY_MILLIS)
          searchMembers(action)
        }
      }
    }
  }

  private fun searchMembers(action: SearchMembersQueryChanged) {
    // Asks for the first page, since next is null, and SearchMembersLoaded then replaces the
    // current results.
    searchRequestJob = launch(Dispatchers.IO) {
      val result = core.system.core.networkOperations.getMembers(
        next = null,
        networkIds = action.networkIds,
        search = action.newQuery,
        order = Members.MembersOrder.NEWEST,
      )

      when (result) {
        is NetworkOperations.Result.Data -> {
          core.system.core.dispatch(SearchMembersLoaded(result.value))
        }
        else -> core.system.core.handleErrors(result = result)
      }
    }
  }

  private fun searchMembersLoadMore(action: SearchMembersLoadMoreCalled) {
    launch(Dispatchers.IO) {
      val result = core.system.core.networkOperations.getMembers(
        next = action.endCursor,
        networkIds = action.networkIds,
        search = action.query,
        order = Members.MembersOrder.NEWEST,
      )

      when (result) {
        is NetworkOperations.Result.Data -> {
          core.system.core.dispatch(SearchMembersLoadedMore(result.value))
        }
        else -> core.system.core.handleErrors(result = result)
      }
    }
  }
}
