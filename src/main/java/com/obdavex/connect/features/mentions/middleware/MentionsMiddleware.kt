/*
 * Handles mention load requests by fetching members through the network operations and dispatching
 * the results. A new query cancels the job in system.jobForDelays and starts one that waits
 * SEARCH_DELAY_MILLIS before it searches. search then puts the request job in that same slot, so a
 * later query or a clear cancels whichever stage is running. Load-more requests skip both the
 * delay and the slot.
 */
package com.obdavex.connect.features.mentions.middleware

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.MentionUsersLoaded
import com.obdavex.connect.core.actions.MentionsLoadCalled
import com.obdavex.connect.core.actions.MentionsLoadMoreCalled
import com.obdavex.connect.core.actions.MentionsUsersLoadedMore
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.network.api.members.Members
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MentionsMiddleware(
  val core: Core
) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    when (action) {
      is MentionsLoadCalled -> {
        // Debounce: only the last query typed within the delay gets searched
        core.system.jobForDelays?.cancel()
        core.system.jobForDelays = core.system.coroutineScope.launch {
          delay(SEARCH_DELAY_MILLIS)
          search(action)
        }
      }
      is MentionsLoadMoreCalled -> {
        loadMore(action)
      }
    }
  }

  private fun search(action: MentionsLoadCalled) {
    // Keeping the request job in the shared slot lets the next query cancel a request that is
    // still running, not just the pending delay.
    core.system.jobForDelays = launch(Dispatchers.IO) {
      core.networkOperations.getMembers(
          next = null,
          networkIds = core.system.currentUser.networks.itemIds,
          search = action.newQuery,
          order = Members.MembersOrder.NAME
      ).let {
        // Drops the response if this job was cancelled during the request, so an old query's
        // members never overwrite newer results.
        if (!isActive) return@let
        when (it) {
          is NetworkOperations.Result.Data -> core.dispatch(MentionUsersLoaded(it.value))
          else -> core.handleErrors(it)
        }
      }
    }
  }

  fun loadMore(action: MentionsLoadMoreCalled) {
    // This job is not stored in jobForDelays, so a new query or a clear does not cancel a page
    // load that is already running.
    launch(Dispatchers.IO) {
      // Passes the end cursor as next to continue after the last page, using the query stored with
      // the request.
      core.networkOperations.getMembers(
          next = action.endCursor,
          networkIds = core.system.currentUser.networks.itemIds,
          search = action.query,
          order = Members.MembersOrder.NAME
      ).let {
        when (it) {
          is NetworkOperations.Result.Data -> core.dispatch(MentionsUsersLoadedMore(it.value))
          else -> core.handleErrors(it)
        }
      }
    }
  }
}
