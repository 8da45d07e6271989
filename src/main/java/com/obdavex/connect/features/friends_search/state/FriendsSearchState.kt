/*
 * Holds the friend search result as member ids, together with the query and page cursor that
 * produced them, and changes them in place. Opening the screen or clearing the query resets all
 * three to an empty query. Each loaded page adds its ids, but first drops the old ones if the
 * search text changed. reduce does nothing.
 */
package com.obdavex.connect.features.friends_search.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.members.Members

class FriendsSearchState(
  var ids: ArrayList<String> = arrayListOf(),
  var endCursor: String? = null,
  var query: String? = null
) : BaseState {

  fun searchFriendsOpened() {
    ids = arrayListOf()
    endCursor = null
    query = ""
  }

  fun clearQuery() {
    ids = arrayListOf()
    endCursor = null
    query = ""
  }

  override fun reduce(action: ReduxAction) {
  }

  fun friendsSearchLoaded(friends: Members.Response.MembersResponse, searchText: String) {
    // A page for "an" after a stored "a" starts a fresh list, while a second page for "a" adds to
    // the ids already held.
    if (searchText != query) {
      this.ids = arrayListOf()
      endCursor = null
    }
    friends.membersItems.forEach {
      ids.add(it.member.id)
    }
    // No cursor on the last page, so the list asks for no page after it.
    endCursor = friends.pageInfo.endCursor.takeIf { friends.pageInfo.hasNextPage }
    query = searchText
  }
}
