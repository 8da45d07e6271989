/*
 * Debounces Telegram member search: each query change cancels the pending job kept in
 * core.system.jobForDelays. A blank query then dispatches TelegramQueryCleared, while a long
 * enough query starts a new delayed job. After SEARCH_DELAY_MILLIS that job calls searchMembers,
 * which dispatches TelegramSearchMembersLoaded on data and passes any other result to
 * core.handleErrors.
 */
package com.obdavex.connect.features.telegram.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.friends_search.presenter.MIN_SEARCH_SYMBOLS_COUNT
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.features.telegram.actions.TelegramQueryChanged
import com.obdavex.connect.features.telegram.actions.TelegramQueryCleared
import com.obdavex.connect.features.telegram.actions.TelegramSearchMembersLoaded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TelegramMembersListMiddleware(val core: Core) : ReduxMiddleware() {

    override fun apply(action: ReduxAction) {
        when (action) {

            is TelegramQueryChanged -> {
                // Cancelling first means only the latest change's job survives the delay, so fast
                // typing leads to one network call.
                core.system.jobForDelays?.cancel()
                if (action.newQuery.isBlank()) {
                    core.system.jobForDelays?.cancel()
                    core.system.core.dispatch(TelegramQueryCleared())
                } else if (action.newQuery.length >= MIN_SEARCH_SYMBOLS_COUNT) {
                    // Keeping the job in shared state lets the next change cancel it.
                    core.system.jobForDelays = core.system.coroutineScope.launch {
                        delay(SEARCH_DELAY_MILLIS) // debounce timeout
                        searchMembers(action)
                    }
                }
            }
        }
    }

    private suspend fun searchMembers(action: TelegramQueryChanged) {
        // The network call runs on Dispatchers.IO.
        launch(Dispatchers.IO) {
            when (
                val result = core.networkOperations
                    .searchTelegramMembers(null, action.currentUserNetworkIds, action.newQuery)
            ) {
                is NetworkOperations.Result.Data -> {
                    core.dispatch(TelegramSearchMembersLoaded(result.value))
                }
                else -> {
                    core.handleErrors(result)
                }
            }
        }
    }
}
