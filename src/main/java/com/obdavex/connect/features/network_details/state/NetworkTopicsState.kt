/*
 * Holds the state of a network's topic list and turns two load actions into new copies of it. A
 * first-page result replaces the topic ids, and a later-page result appends to them. Both take the
 * paging cursor and next-page flag from the result; any other action yields null.
 */
package com.obdavex.connect.features.network_details.state

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.network_details.actions.NetworkTopicsLoaded
import com.obdavex.connect.features.network_details.actions.NetworkTopicsLoadedMore
import com.obdavex.connect.feed.GetNetworkTopicsQuery
import com.obdavex.connect.fragment.PageInfoFragment

/**
 * isTopicsOpened is a var, so it can change on an existing instance outside copy; both branches
 * carry it over unchanged.
 */
data class NetworkTopicsState(
  val isLoading: Boolean = true,
  val items: List<String> = listOf(),
  val searchQuery: String? = null,
  val endCursor: String? = null,
  val hasNextPage: Boolean = false,
  val isLoadingMore: Boolean = false,
  var isTopicsOpened: Boolean = false
) {
  fun reduce(action: ReduxAction): NetworkTopicsState? {
    return when (action) {
      is NetworkTopicsLoaded -> {
        // A missing network, topics or edges gives an empty list, so an empty result clears the
        // shown items.
        val items =
          action.queryResult.network?.topics?.edges?.map { it.node.fragments.topicFragment.id }
            ?: listOf()
        val coursesCursor =
          action.queryResult.network?.topics?.pageInfo?.fragments?.pageInfoFragment?.endCursor
        // This defaults to false when page info is absent, which ends paging, while endCursor
        // stays null.
        val hasNextPage =
          action.queryResult.network?.topics?.pageInfo?.fragments?.pageInfoFragment?.hasNextPage
            ?: false

        copy(
          isLoading = false,
          items = items,
          searchQuery = searchQuery,
          endCursor = coursesCursor,
          hasNextPage = hasNextPage,
          isLoadingMore = false,
          isTopicsOpened = isTopicsOpened
        )
      }
      is NetworkTopicsLoadedMore -> {
        // Copies the current ids so the old list is left as is; 20 ids plus a page of 10 edges
        // gives 30, and duplicates are kept.
        val items = this.items.toMutableList()
        action.queryResult.network?.topics?.edges?.forEach {
          items.add(it.node.fragments.topicFragment.id)
        }
        val coursesCursor =
          action.queryResult.network?.topics?.pageInfo?.fragments?.pageInfoFragment?.endCursor
        val hasNextPage =
          action.queryResult.network?.topics?.pageInfo?.fragments?.pageInfoFragment?.hasNextPage
            ?: false

        // isLoading keeps its value here; only isLoadingMore is cleared.
        copy(
          isLoading = isLoading,
          items = items,
          searchQuery = searchQuery,
          endCursor = coursesCursor,
          hasNextPage = hasNextPage,
          isLoadingMore = false,
          isTopicsOpened = isTopicsOpened
        )
      }
      else -> null
    }
  }
}
