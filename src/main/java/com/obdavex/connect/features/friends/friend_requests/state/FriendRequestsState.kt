/*
 * Holds the ids, paging cursor and total count of pending friend requests, and updates them from
 * query results, page loads and single additions or removals. reduce replaces everything from a
 * loaded or refreshed query. friendRequestsLoaded appends a further page. The two single-member
 * methods change ids and count in place.
 */
package com.obdavex.connect.features.friends.friend_requests.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.friends.actions.FriendsLoaded
import com.obdavex.connect.features.friends.actions.FriendsRefreshed
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.members.Members

class FriendRequestsState(
  var ids: ArrayList<String> = ArrayList(),
  var endCursor: String? = null,
  var count: Int = 0
) : BaseState {
  override fun reduce(action: ReduxAction) {
    if (action is FriendsRefreshed) {
      this.clear()

      // Ids are appended while the list grows, so the contains check also catches repeats inside
      // the same batch: edges a, b, a give [a, b].
      action.queryResult.primaryRequests.edges
          .mapNotNullTo(this.ids) { if (!this.ids.contains(it.node.fragments.memberFragment.id)) it.node.fragments.memberFragment.id else null }
      this.endCursor = action.queryResult.primaryRequests.pageInfo.fragments.pageInfoFragment.endCursor
      // A null count leaves the 0 that clear set.
      action.queryResult.primaryRequests.count?.let {
        this.count = it
      }
    } else if (action is FriendsLoaded) {
      this.clear()

      action.queryResult.primaryRequests.edges
          .mapNotNullTo(this.ids) { if (!this.ids.contains(it.node.fragments.memberFragment.id)) it.node.fragments.memberFragment.id else null }

      this.endCursor = action.queryResult.primaryRequests.pageInfo.fragments.pageInfoFragment.endCursor
      action.queryResult.primaryRequests.count?.let {
        this.count = it
      }
    }
  }

  fun friendRequestsLoaded(friendRequests: Members.Response.FriendRequestsResponse) {
    // Appends without clearing, so earlier pages stay ahead of this one.
    friendRequests.membersItems
        .mapNotNullTo(this.ids) { if (!this.ids.contains(it.member.id)) it.member.id else null }

    this.endCursor = friendRequests.pageInfo.endCursor
    this.count = friendRequests.count
  }

  fun newFriendRequestAdded(member: MemberResponse) {
    if (!this.ids.contains(member.id)) {
      this.ids.add(0, member.id)
    }

    this.count += 1
  }

  fun friendRequestRemoved(member: MemberResponse) {
    this.ids.remove(member.id)
    this.count -= 1
  }

  fun clear() {
    // A new list is assigned here, so anything still holding the old list keeps its ids.
    ids = ArrayList()
    endCursor = null
    count = 0
  }
}
