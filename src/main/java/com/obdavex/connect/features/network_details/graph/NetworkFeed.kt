/*
 * Wraps one network's feed state and turns user intents into dispatched actions. Every getter goes
 * through feed, which reads system.state each time, so values reflect the store at the moment of
 * reading and nothing is cached here. refresh, loadMore and openCreatePost do nothing but dispatch
 * an action tagged with this networkId.
 */
package com.obdavex.connect.features.network_details.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.feed.graph.Item
import com.obdavex.connect.features.network_details.actions.NetworkFeedLoadMoreCalled
import com.obdavex.connect.features.network_details.actions.NetworkFeedRefreshCalled
import com.obdavex.connect.features.network_details.state.FeedDetailsState
import com.obdavex.connect.features.post_create.actions.NetworkFeedCreatePostOpenCalled
import com.obdavex.connect.utils.Command

class NetworkFeed(
  val networkId: String,
  val system: ConnectSystem
) {
  val feed: FeedDetailsState
    get() = system.state.networks.feedDetails(networkId)

  val allItems: List<Item>
    get() = feed.feedItemIds.map { system.feedItem(it) }

  val endCursor: String?
    get() = feed.endCursor

  /**
   * This is null when hasNextPage is false, so callers can hide the load-more trigger. The Command
   * calls loadMore when it runs, so endCursor is read at that moment rather than when the Command
   * is built.
   */
  val loadMoreIfCan: Command?
    get() = if (feed.hasNextPage) {
      Command { loadMore() }
    } else {
      null
    }

  val isLoadingMore: Boolean
    get() = feed.isLoadingMore

  val isLoading: Boolean
    get() = feed.isLoading

  val isNoConnection: Boolean
    get() = feed.isNoConnection

  val pinnedPostCount: Int
    get() = feed.pinnedPostCount

  val pinnedPostId: String?
    get() = feed.pinnedPostId

  fun openCreatePost() {
    system.dispatch(NetworkFeedCreatePostOpenCalled(networkId))
  }

  fun refresh() {
    system.dispatch(NetworkFeedRefreshCalled(networkId))
  }

  fun loadMore() {
    system.dispatch(NetworkFeedLoadMoreCalled(networkId, endCursor))
  }
}
