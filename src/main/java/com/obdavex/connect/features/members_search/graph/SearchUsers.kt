/*
 * Gives a read-only snapshot of the members-search state and turns user input into dispatched
 * actions. Each property is read once from readState when the object is built, so later state
 * changes need a new instance. onQueryChanged and loadMore build their actions from that snapshot,
 * and the middleware handles those actions.
 */
package com.obdavex.connect.features.members_search.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.features.friends_search.actions.SearchMembersQueryCleared
import com.obdavex.connect.features.members_search.actions.SearchMembersLoadMoreCalled
import com.obdavex.connect.features.members_search.actions.SearchMembersQueryChanged
import com.obdavex.connect.utils.Command

class SearchUsers(val system: ConnectSystem) {

  val items: List<User> =
    system.core.readState.members.searchMembersItems().map { system.user(it) }
  val endCursor: String? = system.core.readState.members.searchMembersEndCursor()
  val hasNextPage: Boolean = system.core.readState.members.searchMembersHasNextPage()
  val isLoadingMore: Boolean = system.core.readState.members.searchMembersIsLoadingMore()
  val query: String? = system.core.readState.members.searchMembersQuery()
  val networkId: String? = system.core.readState.members.searchMembersNetworkId()

  /**
   * Null when there is no next page, so callers can leave out the load-more trigger.
   */
  val loadMoreIfCan: Command?
    get() = if (hasNextPage) Command { loadMore() } else null

  fun clearQuery() {
    // Cancelling first stops a job scheduled through jobForDelays from running after the clear.
    system.jobForDelays?.cancel()
    system.core.dispatch(SearchMembersQueryCleared())
  }

  fun onQueryChanged(newQuery: String) {
    // A stored networkId becomes a one-item filter, and a null networkId becomes an empty list.
    val networksIdList = if (networkId != null) listOf(networkId) else emptyList()
    system.dispatch(
      SearchMembersQueryChanged(
        newQuery = newQuery,
        networkIds = networksIdList
      )
    )
  }

  fun loadMore() {
    val networksIdList = if (networkId != null) listOf(networkId) else emptyList()
    system.dispatch(
      SearchMembersLoadMoreCalled(
        query = query ?: "",
        networkIds = networksIdList,
        endCursor = endCursor
      )
    )
  }
}
