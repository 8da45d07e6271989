/*
 * Stores member search results as a list of ids, along with the paging cursor, query, network id
 * and a load-more flag, and updates them from actions. Each loaded page is appended to ids. A full
 * load empties ids first, while load-more keeps them. The plain methods reset the state when the
 * screen opens, set the network id, or clear the query.
 */
package com.obdavex.connect.features.members_search.state

import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.friends_search.actions.SearchMembersLoaded
import com.obdavex.connect.features.friends_search.actions.SearchMembersLoadedMore
import com.obdavex.connect.features.members_search.actions.SearchMembersLoadMoreCalled
import com.obdavex.connect.features.members_search.actions.SearchMembersQueryChanged
import com.obdavex.connect.user.GetMembersQuery

class SearchMembersState(
    var ids: ArrayList<String> = arrayListOf(),
    var endCursor: String? = null,
    var hasNextPage: Boolean = false,
    var isLoadingMore: Boolean = false,
    var query: String? = null,
    var networkId: String? = null
) : BaseState {

    /**
     * isLoadingMore is set by a load-more call and cleared by SearchMembersLoadedMore or a failed
     * request. A full load leaves it unchanged.
     */
    override fun reduce(action: ReduxAction) {
        when (action) {
            is SearchMembersLoadMoreCalled -> {
                // Set here and cleared only when more results load or a network request fails.
                isLoadingMore = true
            }
            is SearchMembersQueryChanged -> {
                query = action.newQuery
            }
            is SearchMembersLoaded -> {
                // Emptying ids first makes a full load replace the results. Without it, a new
                // query's ids would be added after the old ones.
                ids = arrayListOf()
                searchMembersLoaded(action.queryResult)
            }
            is SearchMembersLoadedMore -> {
                isLoadingMore = false
                searchMembersLoaded(action.queryResult)
            }
            is NetworkRequestFailed -> {
                isLoadingMore = false
            }
        }
    }

    fun searchMembersOpened() {
        ids = arrayListOf()
        endCursor = null
        hasNextPage = false
        // Opening sets an empty query rather than null. The fragment treats both as blank.
        query = ""
        networkId = null
    }

    fun searchMembersNetworkId(networkId: String?) {
        this.networkId = networkId
    }

    fun clearQuery() {
        ids = arrayListOf()
        endCursor = null
        hasNextPage = false
        // Unlike searchMembersOpened, this keeps networkId.
        query = ""
    }

    private fun searchMembersLoaded(query: GetMembersQuery.Data) {
        // Adds to the current list in place, so how ids was set just before this decides between
        // replacing and appending.
        val ids: ArrayList<String> = this.ids
        for (edge in query.members.edges) {
            ids.add(edge.node.fragments.memberFragment.id)
        }
        // The cursor and hasNextPage always come from the latest page, so the next load-more
        // continues after it.
        endCursor = query.members.pageInfo.fragments.pageInfoFragment.endCursor
        hasNextPage = query.members.pageInfo.fragments.pageInfoFragment.hasNextPage
    }
}
