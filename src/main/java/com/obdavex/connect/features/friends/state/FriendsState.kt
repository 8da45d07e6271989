/*
 * Keeps the friends list as a paginated list of member ids and updates it by reducing actions.
 * Refresh and load-more requests set loading flags. A refreshed result replaces the list with its
 * first page, while a loaded page is appended along with its new cursor. A network failure clears
 * both flags, and approvals or removals change a single id. The field is reassigned to new copies
 * rather than edited in place, and any action not matched leaves it unchanged.
 */
package com.obdavex.connect.features.friends.state

import com.obdavex.connect.core.actions.MemberApprovedFriendRequest
import com.obdavex.connect.core.actions.MemberRemovedFromFriends
import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.base.PaginatableDataState
import com.obdavex.connect.features.friends.actions.FriendsLoadMoreCalled
import com.obdavex.connect.features.friends.actions.FriendsLoaded
import com.obdavex.connect.features.friends.actions.FriendsRefreshCalled
import com.obdavex.connect.features.friends.actions.FriendsRefreshed

class FriendsState(
  var friends: PaginatableDataState = PaginatableDataState()
) : BaseState {
  override fun reduce(action: ReduxAction) {
    when (action) {
      is FriendsRefreshCalled -> {
        // The full loading flag is set only when no ids are held yet, so a refresh over an
        // existing list keeps that list on screen without a blocking spinner.
        friends = if (friends.itemIds.isEmpty()) {
          friends.copy(isLoading = true)
        } else {
          friends
        }
      }
      is FriendsLoadMoreCalled -> {
        friends = friends.copy(isLoadingMore = true)
      }
      is FriendsRefreshed -> {
        val pageInfo = action.queryResult.primary.pageInfo.fragments.pageInfoFragment
        friends = PaginatableDataState(
          itemIds = action.queryResult.primary.edges.map { it.node.fragments.memberFragment.id },
          endCursor = pageInfo.endCursor,
          hasNextPage = pageInfo.hasNextPage,
          isLoading = false,
          isLoadingMore = false
        )
      }
      is FriendsLoaded -> {
        val pageInfo = action.queryResult.primary.pageInfo.fragments.pageInfoFragment
        // Appends the page after the ids already held, so [a, b] plus a page [c] gives [a, b, c];
        // ids are not de-duplicated here.
        friends = friends.copy(
          itemIds = friends.itemIds + action.queryResult.primary.edges.map { it.node.fragments.memberFragment.id },
          endCursor = pageInfo.endCursor,
          hasNextPage = pageInfo.hasNextPage,
          isLoading = false,
          isLoadingMore = false
        )
      }
      is NetworkRequestFailed -> {
        // Matches a failure of any network request, not only friends queries, so both flags are
        // cleared whichever request failed.
        friends = friends.copy(isLoading = false, isLoadingMore = false)
      }

      is MemberApprovedFriendRequest -> {
        friends = friends.add(action.queryResult.approvePrimaryRequest.id)
      }
      is MemberRemovedFromFriends -> {
        friends = friends.clear(action.queryResult.removeFromPrimary.id)
      }
    }
  }
}
