/*
 * Wraps the Telegram members list and member search held in the store. The getters read cursors,
 * flags and member ids from state and map ids to User objects through system.user. loadMore,
 * refresh and loadMoreSearchMembers fetch pages filtered by the user's available network ids; each
 * dispatches an action with the result or passes the failure to handleErrors. throttleLatest
 * limits a callback to one call per interval, always with the newest argument.
 */
package com.obdavex.connect.features.telegram.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.telegram.actions.TelegramMembersLoaded
import com.obdavex.connect.features.telegram.actions.TelegramMembersRefreshed
import com.obdavex.connect.features.telegram.actions.TelegramQueryChanged
import com.obdavex.connect.features.telegram.actions.TelegramQueryCleared
import com.obdavex.connect.features.telegram.actions.TelegramSearchMembersLoadedMore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TelegramMembersList internal constructor(
  private val system: ConnectSystem
) {
  /**
   * This is recomputed from state on every read, so each request uses the networks available at
   * that moment.
   */
  private val currentUserNetworkIds: ArrayList<String>
    get() = system.core.readState.networks.availableNetworksIds()

  val isLoading: Boolean
    get() = system.core.readState.telegram.telegramListIsLoading()

  val members: List<User>
    get() = system.core.readState.telegram.telegramListMembersIds().map { system.user(it) }

  val endCursor: String?
    get() = system.core.readState.telegram.telegramListEndCursor()

  val isNoConnection: Boolean
    get() = system.core.readState.telegram.telegramListIsNoConnection()

  val searchQuery: String?
    get() = system.core.readState.telegram.telegramSearchQuery()

  val searchMembers: List<User>
    get() = system.core.readState.telegram.telegramSearchList().map { system.user(it) }

  val searchEndCursor: String?
    get() = system.core.readState.telegram.telegramSearchEndCursor()

  suspend fun loadMore() {
    val result = system.core.networkOperations.run {
      // Continues from the stored end cursor, whereas refresh passes null.
      getTelegramMembers(endCursor, currentUserNetworkIds)
    }
    if (result is NetworkOperations.Result.Data) {
      system.core.dispatch(TelegramMembersLoaded(result.value))
    } else {
      system.core.handleErrors(result)
    }
  }

  suspend fun refresh() {
    val result = system.core.networkOperations.run {
      getTelegramMembers(null, currentUserNetworkIds)
    }
    if (result is NetworkOperations.Result.Data) {
      system.core
        .dispatch(TelegramMembersRefreshed(result.value))
    } else {
      system.core.handleErrors(result)
    }
  }

  fun telegramMembersQueryChanged(newQuery: String) {
    system.dispatch(TelegramQueryChanged(newQuery, currentUserNetworkIds))
  }

  fun clearSearchQuery() {
    // Cancels any pending delayed job before clearing. When no job exists, this does nothing.
    system.jobForDelays?.cancel()

    system.core.dispatch(TelegramQueryCleared())
  }

  suspend fun loadMoreSearchMembers() {
    val result = system.core.networkOperations.run {
      searchTelegramMembers(
        searchEndCursor, currentUserNetworkIds, searchQuery
      )
    }
    if (result is NetworkOperations.Result.Data) {
      system.core.dispatch(
        TelegramSearchMembersLoadedMore(result.value)
      )
    } else {
      system.core.handleErrors(result)
    }
  }
}

fun <T> throttleLatest(
    intervalMs: Long = 300L,
    coroutineScope: CoroutineScope,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    var throttleJob: Job? = null
    var latestParam: T
    return { param: T ->
        latestParam = param
        // A new job starts only when none exists or the last one has finished; calls made in
        // between only replace latestParam. Example: calls with 1, 2 and 3 within 300 ms deliver
        // only 3, once, when the delay ends.
        if (throttleJob?.isCompleted != false) {
            throttleJob = coroutineScope.launch {
                delay(intervalMs)
                latestParam.let(destinationFunction)
            }
        }
    }
}
