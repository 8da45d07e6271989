/*
 * Holds the Telegram member list and a separate search list, each with its own ids and end cursor.
 * Only the search query is changed by this reducer.
 */
package com.obdavex.connect.features.telegram.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.telegram.actions.TelegramQueryChanged

class TelegramUsersListState(
    var isLoading: Boolean = true,
    var isNoConnection: Boolean = false,
    var ids: ArrayList<String> = arrayListOf(),
    var endCursor: String? = null,

    var searchQuery: String? = null,
    var searchIds: ArrayList<String> = arrayListOf(),
    var searchEndCursor: String? = null
) : BaseState {
    override fun reduce(action: ReduxAction) {
        when(action) {
            is TelegramQueryChanged -> {
                // Only the query is stored. The search ids and search cursor are left untouched
                // when the query changes.
                searchQuery = action.newQuery
            }
        }
    }
}
