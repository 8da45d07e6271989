/*
 * Reduces mutual-friends actions into a PaginatableDataState of friend ids. Opening the screen
 * resets the state, and a load-more request sets the loading-more flag. A loaded page appends its
 * ids and replaces the page info, while a failed request clears both loading flags. The middleware
 * fires the request, and its MutualFriendsLoaded result is reduced here.
 */
package com.obdavex.connect.features.profile.mutual_friends

import com.obdavex.connect.core.actions.MutualFriendsLoadMoreCalled
import com.obdavex.connect.core.actions.MutualFriendsLoaded
import com.obdavex.connect.core.actions.MutualFriendsOpened
import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.base.PaginatableDataState

class MutualFriendsState(var friends: PaginatableDataState = PaginatableDataState()) : BaseState {

    override fun reduce(action: ReduxAction) {
        when (action) {
            is MutualFriendsOpened -> {
                // The state is reset because loaded pages are appended, so ids from a previously
                // opened list would otherwise carry into the new one.
                friends = PaginatableDataState()
            }
            is MutualFriendsLoadMoreCalled -> {
                // This marks a page as in flight until MutualFriendsLoaded or NetworkRequestFailed
                // clears the flag.
                friends = friends.copy(isLoadingMore = true)
            }
            is MutualFriendsLoaded -> {
                // If the result has no user or no mutualFriends connection, nothing changes, so
                // isLoadingMore stays true.
                action.queryResult.user?.let { user ->
                    user.mutualFriends?.let { friendsConnection ->
                        val friendsIds = friendsConnection.edges.map { it.node.fragments.memberFragment.id }
                        // The new hasNextPage and endCursor replace the old values, so the next
                        // load-more request continues after this page.
                        val pageInfo = friendsConnection.pageInfo.fragments.pageInfoFragment

                        // Append the loaded page to the ids already known
                        friends = friends.copy(
                            itemIds = friends.itemIds + friendsIds,
                            hasNextPage = pageInfo.hasNextPage,
                            endCursor = pageInfo.endCursor,
                            isLoading = false,
                            isLoadingMore = false
                        )
                    }
                }
            }
            is NetworkRequestFailed -> {
                // Any NetworkRequestFailed clears both flags, because the action is not checked
                // for which request failed.
                friends = friends.copy(isLoading = false, isLoadingMore = false)
            }
        }
    }

}
