/*
 * Wraps one incoming friend request by user id and resolves the User through ConnectSystem on each
 * read.
 */
package com.obdavex.connect.features.friends.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.user.User

class FriendRequest(
    val userId: String,
    private val system: ConnectSystem
) {
    val user: User
        get() = system.user(userId)

    /**
     * Approving then refreshes the request list and the friends list in that order; reject
     * refreshes neither.
     */
    suspend fun approve() {
        user.approveFriendRequest()
        system.currentUser.friendRequests.refresh()
        system.currentUser.friends.refresh()
    }

    suspend fun reject() {
        user.rejectFriendRequest()
    }
}
