/*
 * Holds what the friend requests screen renders, namely the request rows, a paging cursor and
 * Command callbacks for going back, loading more and refreshing, with per-row approve, reject and
 * open-profile actions.
 */
package com.obdavex.connect.features.friends.friend_requests.ui

import com.obdavex.connect.utils.Command

class FriendRequestsProps(
    val back: Command,
    val items: List<FriendRequestProps>,
    val nextCursor: String?,
    val loadMore: Command,
    val swipeToRefresh: Command
) {
    class FriendRequestProps(
        val username: String,
        val userAvatarUrl: String?,
        val userProfession: String?,
        val approve: Command,
        val reject: Command,
        val openProfile: Command
    )
}
