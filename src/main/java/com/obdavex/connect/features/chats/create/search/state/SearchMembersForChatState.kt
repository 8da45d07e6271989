/*
 * Holds the paging state for the member search: the member ids gathered so far, the cursor for the
 * next page, and the query they belong to. Opening and clearing both reset it to no ids, no cursor
 * and an empty query.
 */
package com.obdavex.connect.features.chats.create.search.state

import com.obdavex.connect.network.api.members.Members

class SearchMembersForChatState(
  var ids: ArrayList<String> = ArrayList(),
  var endCursor: String? = null,
  var query: String? = null
) {

  fun searchMembersForChatOpened() {
    ids = ArrayList()
    endCursor = null
    query = ""
  }

  fun searchMembersForChatCleared() {
    ids = ArrayList()
    endCursor = null
    query = ""
  }

  fun membersForChatLoaded(
    members: Members.Response.MembersResponse,
    searchText: String
  ) {
    // Results for different text start a new list, so ids loaded for "ab" are dropped when results
    // for "abc" arrive. Results for the same text are added as the next page.
    if (searchText != query) {
      ids = ArrayList()
      endCursor = null
    }
    ids.addAll(
        members.membersItems.map {
          it.member.id
        }
    )
    endCursor = members.pageInfo.endCursor
    query = searchText
  }
}
