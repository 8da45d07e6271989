/*
 * Presents a member's paginated posts from member details and requests the next page by
 * dispatching an action carrying the current end cursor.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.actions.MemberLoadMorePostsCalled
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.base.PaginatableDataState
import com.obdavex.connect.features.post_details.graph.Post
import com.obdavex.connect.utils.Command

class UserPosts(val userId: String, val system: ConnectSystem) {
  /**
   * Captured once at construction, which throws if the member has no details entry.
   */
  private val model: PaginatableDataState =
    system.state.members.memberDetails(userId)?.posts
      ?: error("Didn't expect no user in global member details state")
  /**
   * Fixed at construction, while items maps ids to posts on each access.
   */
  val size: Int = model.itemIds.size

  val items: List<Post> get() = model.itemIds.map { system.post(it) }

  val endCursor: String? get() = model.endCursor
  val hasNextPage: Boolean get() = model.hasNextPage
  val isLoading: Boolean get() = model.isLoading
  val isLoadingMore: Boolean get() = model.isLoadingMore

  /**
   * Null unless hasNextPage is true.
   */
  val loadMoreIfCan get() = if (hasNextPage) Command(::loadMore) else null

  fun loadMore() {
    system.dispatch(MemberLoadMorePostsCalled(userId, endCursor))
  }

}
