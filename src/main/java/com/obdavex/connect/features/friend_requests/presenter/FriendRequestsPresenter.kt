/*
 * Turns me.friendRequests into FriendRequestsProps for the screen. It binds the list, each row and
 * back navigation to Commands over core and the request objects. Every build call gives a new
 * snapshot of the current list.
 */
package com.obdavex.connect.features.friend_requests.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.friends.friend_requests.ui.FriendRequestsProps
import com.obdavex.connect.features.friends.graph.FriendRequest
import com.obdavex.connect.utils.Command

class FriendRequestsPresenter(private val core: Core) : BasePresenter<FriendRequestsProps>(core) {
  /**
   * Method references are bound when build runs. So loadMore and refresh act on the friendRequests
   * object read at that moment, and nextCursor passes endCursor through unchanged.
   */
  override fun build() = FriendRequestsProps(
      back = Command(core::popCurrentScreen),
      items = buildFriendRequest(me.friendRequests.requests),
      nextCursor = me.friendRequests.endCursor,
      loadMore = Command(me.friendRequests::loadMore),
      swipeToRefresh = Command(me.friendRequests::refresh)
  )

  fun openFriendRequests() {
    core.routingOperations.openFriendRequests()
  }

  /**
   * Rows keep the order of the request list, and an empty list gives no rows. userProfession is
   * null when primaryProfession or its profession is null.
   */
  private fun buildFriendRequest(friendRequests: List<FriendRequest>) = friendRequests.map {
    FriendRequestsProps.FriendRequestProps(
        username = it.user.fullname,
        userAvatarUrl = it.user.avatar,
        userProfession = it.user.primaryProfession?.profession?.name,
        approve = Command(it::approve),
        reject = Command(it::reject),
        openProfile = Command(it.user::open)
    )
  }
}
