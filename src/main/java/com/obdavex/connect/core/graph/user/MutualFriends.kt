/*
 * Wraps the mutual-friends list, whose cursor, paging flags and ids come from members state
 * without being keyed by this user, and turns paging into dispatched actions. open dispatches the
 * opened action with user.id and then a load with a null cursor, starting from the first page;
 * loadMore instead sends the stored end cursor.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.actions.MutualFriendsLoadMoreCalled
import com.obdavex.connect.core.actions.MutualFriendsOpened
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.utils.Command

class MutualFriends(private val userId: String, private val system: ConnectSystem) {

  val user: User
    get() = system.user(userId)

  val endCursor: String?
    get() = system.core.readState.members.mutualMembersEndCursor()

  val isLoading: Boolean
    get() = system.core.readState.members.mutualMembersIsLoading()

  val hasNextPage: Boolean
    get() = system.core.readState.members.mutualMembersHasNextPage()

  val isLoadingMore: Boolean
    get() = system.core.readState.members.mutualMembersIsLoadingMore()

  /**
   * Null when hasNextPage is false; otherwise a command that calls loadMore.
   */
  val loadMoreIfCan get() = if (hasNextPage) Command(::loadMore) else null

  val items: List<User>
    get() = system.core.readState.members.mutualMembersIds().map { system.user(it) }

  fun open() {
    system.dispatch(MutualFriendsOpened(user.id))
    // The load action is keyed by auth0UserId, while the opened action uses id.
    system.dispatch(MutualFriendsLoadMoreCalled(user.auth0UserId, endCursor = null))
  }

  fun loadMore() {
    system.dispatch(MutualFriendsLoadMoreCalled(user.auth0UserId, endCursor = endCursor))
  }
}
