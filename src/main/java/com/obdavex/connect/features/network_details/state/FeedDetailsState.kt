/*
 * Mutable state for a feed view, holding loading and connectivity flags, the loaded items, a
 * next-page cursor and pinned-post details.
 */
package com.obdavex.connect.features.network_details.state

import com.obdavex.connect.features.feed.state.FeedState

/**
 * The defaults describe a state before anything has loaded: isLoading is true, there are no items
 * and no cursor, and hasNextPage is false.
 */
data class FeedDetailsState(
  var isLoading: Boolean = true,
  var isNoConnection: Boolean = false,
  var feedItemIds: List<FeedState.Item> = arrayListOf(),
  var endCursor: String? = null,
  var hasNextPage: Boolean = false,
  var isLoadingMore: Boolean = false,
  var pinnedPostCount: Int = 0,
  var pinnedPostId: String? = null
)
