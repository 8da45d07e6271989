/*
 * Exposes the current user's incoming friend requests read from system state and fetches pages of
 * them over the network. The read properties never call the network; refresh and loadMore fetch a
 * page and dispatch an action so that the state they read changes.
 */
package com.obdavex.connect.features.friends.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.friend_requests.actions.FriendRequestsLoaded
import com.obdavex.connect.features.friend_requests.actions.FriendRequestsRefreshed

class FriendRequests(
    private val system: ConnectSystem
) {
    /**
     * A new list of new FriendRequest wrappers is built on every read, so instances are not kept
     * between reads.
     */
    val requests: List<FriendRequest>
        get() = system.state.members.friendRequestIds().map {
            FriendRequest(it, system)
        }

    val endCursor: String? get() = system.state.members.friendRequestsEndCursor()

    val amount: Int
        get() = system.state.members.friendRequestsCount()

    suspend fun refresh() {
        // Passing a null cursor asks for the first page, dispatched as FriendRequestsRefreshed; on
        // any non-Data result handleErrors runs and nothing is dispatched.
        when (val response = system.core.networkOperations.getFriendRequests(null)) {
            is NetworkOperations.Result.Data ->
                system.core.dispatch(FriendRequestsRefreshed(response.value.primaryRequests))
            else -> system.core.handleErrors(response)
        }
    }

    suspend fun loadMore() {
        // Uses the endCursor held in state at call time, so after a refresh it continues from the
        // first page; results are dispatched as FriendRequestsLoaded.
        when (val nextResponse = system.core.networkOperations.getFriendRequests(endCursor)) {
            is NetworkOperations.Result.Data ->
                system.core.dispatch(FriendRequestsLoaded(nextResponse.value.primaryRequests))
            else -> system.core.handleErrors(nextResponse)
        }
    }
}
