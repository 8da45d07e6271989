/*
 * Tracks one paged members list: loaded member IDs with their end cursor, next-page flag and total
 * count, and a separate set of search-result fields. eventMembersOpened resets every field,
 * membersCleared resets only the list and its paging, and searchCleared resets only the search
 * fields. Both load methods append IDs, so a fresh first page needs a clear beforehand or the
 * earlier IDs remain.
 */
package com.obdavex.connect.features.event_members.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.events.EventMembers

class EventMembersPageState(
  var ids: MutableList<String> = mutableListOf(),
  var endCursor: String? = null,
  var hasNextPage: Boolean = false,
  var count: Int = 0,
  var searchQuery: String? = null,
  var searchEndCursor: String? = null,
  var searchHasNextPage: Boolean = false,
  var searchResults: MutableList<String> = mutableListOf()
) : BaseState {

  override fun reduce(action: ReduxAction) {
  }

  fun membersLoaded(
    membersLoaded: EventMembers.AcceptedMembersResponse.EventUsersResponse,
    membersCount: Int
  ) {
    endCursor = membersLoaded.pageInfo.endCursor
    hasNextPage = membersLoaded.pageInfo.hasNextPage
    count = membersCount

    // Appends the loaded member IDs to the existing ones
    membersLoaded.edges.mapTo(ids) { node -> node.node.id }
  }

  fun eventMembersOpened() {
    ids = mutableListOf()
    endCursor = null
    hasNextPage = false
    count = 0
    searchQuery = null
    searchEndCursor = null
    searchHasNextPage = false
    searchResults = mutableListOf()
  }

  fun membersCleared() {
    endCursor = null
    hasNextPage = false
    // count is left as is here; only eventMembersOpened or the next membersLoaded call changes it.
    ids = mutableListOf()
  }

  fun searchCleared() {
    // Empty string rather than null, unlike the full reset in eventMembersOpened.
    searchQuery = ""
    searchEndCursor = null
    searchHasNextPage = false
    searchResults = mutableListOf()
  }

  fun searchMembersLoaded(
    membersLoaded: EventMembers.AcceptedMembersResponse.EventUsersResponse,
    newQuery: String?
  ) {
    searchQuery = newQuery
    searchEndCursor = membersLoaded.pageInfo.endCursor
    searchHasNextPage = membersLoaded.pageInfo.hasNextPage

    // Appends the found member IDs to the existing search results
    membersLoaded.edges.mapTo(searchResults) { node -> node.node.id }
  }
}
