/*
 * Presents the current user's friends from system state and asks for more by dispatching actions
 * instead of calling the network itself. Reads are recomputed from state each time.
 */
package com.obdavex.connect.features.friends.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.features.friends.actions.FriendsLoadMoreCalled
import com.obdavex.connect.features.friends.actions.FriendsRefreshCalled
import com.obdavex.connect.utils.Command

class Friends(val system: ConnectSystem) {

    val users: List<User>
        get() = system.state.members.allFriendsIds().map {
            system.user(it)
        }

    val endCursor: String? get() = system.state.members.friendsEndCursor()
    val isLoading: Boolean get() = system.state.members.friendsIsLoading()
    val isLoadingMore: Boolean get() = system.state.members.friendsIsLoadingMore()
    val hasNextPage: Boolean get() = system.state.members.friendsHasNextPage()

    /**
     * Null when hasNextPage is false, so a screen can bind this directly and offer no load-more
     * action on the last page.
     */
    val loadMoreIfCan: Command? get() = if (hasNextPage) Command(this::loadMore) else null

    /**
     * Neither method suspends; each only dispatches an action and leaves loading to whatever
     * handles it.
     */
    fun refresh() {
        system.dispatch(FriendsRefreshCalled())
    }

    fun loadMore() {
        // Sends the current endCursor, which may be null, with the load-more action.
        system.dispatch(FriendsLoadMoreCalled(endCursor))
    }
}
