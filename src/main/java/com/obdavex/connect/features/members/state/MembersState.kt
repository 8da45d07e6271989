/*
 * Holds the members screen's state and updates it in place from each incoming ReduxAction, matched
 * by type; types not listed leave it untouched. The paged list of network ids moves through three
 * steps. A refresh replaces the ids, a load-more call raises isLoadingMore, and a loaded-more
 * result appends ids and advances the cursor. Any successful result clears isNoConnection.
 */
package com.obdavex.connect.features.members.state

import android.util.Log
import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.actions.NoInternetConnectionAction
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.base.PaginatableDataState
import com.obdavex.connect.features.members.actions.MembersOpened
import com.obdavex.connect.features.members.actions.NewMembersLoadMoreCalled
import com.obdavex.connect.features.members.actions.NewMembersLoadedMore
import com.obdavex.connect.features.members.actions.NewMembersRefreshed

class MembersState(
    var networksWithNewMembers: PaginatableDataState = PaginatableDataState(),
    var isNoConnection: Boolean = false
) : BaseState {

  override fun reduce(action: ReduxAction) {
    when (action) {
      is NoInternetConnectionAction -> {
        // Only the offline flag changes here; the id list, cursor and loading flags keep their
        // values.
        isNoConnection = true
      }
      is NewMembersRefreshed -> {
        val networkList = action.queryResult.networkList
        val pageInfo = networkList.pageInfo.fragments.pageInfoFragment
        // Ids come from each edge's network fragment, in the order the response lists them.
        val itemIds = networkList.edges.map { it.node.fragments.networkFragment.id }
        // The id list is replaced wholesale, so any pages loaded earlier are dropped. Both loading
        // flags are cleared, whichever one was set.
        networksWithNewMembers = networksWithNewMembers.copy(
            itemIds = itemIds,
            endCursor = pageInfo.endCursor,
            hasNextPage = pageInfo.hasNextPage,
            isLoading = false,
            isLoadingMore = false
        )
        isNoConnection = false
      }
      is NewMembersLoadMoreCalled -> {
        networksWithNewMembers = networksWithNewMembers.copy(isLoadingMore = true)
      }
      is NewMembersLoadedMore -> {
        val networkList = action.queryResult.networkList
        val pageInfo = networkList.pageInfo.fragments.pageInfoFragment
        val itemIds = networksWithNewMembers.itemIds
        val newItemIds = networkList.edges.map { it.node.fragments.networkFragment.id }
        // Ids are appended without removing duplicates, e.g. [a, b] plus [b, c] gives [a, b, b,
        // c]. The cursor from this page replaces the old one, so the next load-more starts after
        // it.
        networksWithNewMembers = networksWithNewMembers.copy(
            itemIds = itemIds + newItemIds,
            endCursor = pageInfo.endCursor,
            hasNextPage = pageInfo.hasNextPage,
            isLoading = false,
            isLoadingMore = false
        )
        Log.e("MEEEEE", "cursor in state: ${pageInfo.endCursor}")
        isNoConnection = false
      }
      is MembersOpened -> {
        // Opening the screen clears the offline flag but leaves the list as it was.
        isNoConnection = false
      }
      is NetworkRequestFailed -> {
        // Only the loading flags are reset; the id list and cursor are kept.
        networksWithNewMembers = networksWithNewMembers.copy(isLoading = false, isLoadingMore = false)
      }
    }
  }
}
