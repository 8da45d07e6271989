/*
 * Holds the data for the discover-events screen: whether it is loading, categories keyed by
 * string, and the invited-events list with its paging cursor, flag and count. Each CategoryState
 * is built from a CategoryFragment by pulling event ids and paging info out of its nested events,
 * and it defaults to empty values where parts are absent. The only reduce case is a failed network
 * request, which clears the loading flag.
 */
package com.obdavex.connect.features.events_discover.state

import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.fragment.CategoryFragment

class DiscoverEventsState(
  var isLoading: Boolean = true,
  var categories: MutableMap<String, CategoryState> = mutableMapOf(),
  var invitedEventIds: MutableList<String> = mutableListOf(),
  var invitedEventEndCursor: String? = null,
  var invitedHasNextPage: Boolean = false,
  var invitedAmount: Int = 0
) : BaseState {

  class CategoryState(
    val id: String,
    val title: String?,
    val code: String?,
    val query: String?,
    var eventsIds: MutableList<String>,
    var eventsEndCursor: String?,
    var eventsHasNextPage: Boolean
  ) {
    /**
     * If the fragment has no events, this gives an empty id list, a null cursor and hasNextPage
     * false.
     */
    constructor(category: CategoryFragment) : this(
      id = category.id,
      title = category.title,
      code = category.code,
      query = category.query,
      eventsIds = category.eventIdsOf(),
      eventsEndCursor = category.findPageInfo()?.endCursor,
      eventsHasNextPage = category.findPageInfo()?.hasNextPage ?: false
    )

    companion object {
      private fun CategoryFragment.eventIdsOf() =
        events?.fragments?.eventItemsFragment?.edges?.map { it.node.fragments.eventFragment.id }
          ?.toMutableList() ?: mutableListOf()

      // This returns null when any link in the nested chain is null, which the constructor's safe
      // calls and Elvis default rely on.
      private fun CategoryFragment.findPageInfo() =
        events?.fragments?.eventItemsFragment?.pageInfo?.fragments?.pageInfoFragment
    }
  }

  /**
   * Any action other than NetworkRequestFailed leaves this state unchanged.
   */
  override fun reduce(action: ReduxAction) {
    when (action) {
      is NetworkRequestFailed -> isLoading = false
    }
  }
}
