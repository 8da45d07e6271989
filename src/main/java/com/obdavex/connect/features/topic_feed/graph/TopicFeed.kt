/*
 * Presents one topic's feed to the UI by reading that topic's feed-details state and turning user
 * intents into dispatched actions. `model` is looked up once, when the object is built, and every
 * getter reads from that same object. The commands only dispatch actions and return nothing.
 */
package com.obdavex.connect.features.topic_feed.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.feed.graph.Item
import com.obdavex.connect.features.network_details.state.FeedDetailsState
import com.obdavex.connect.features.topic_feed.actions.TopicFeedCreatePostOpenCalled
import com.obdavex.connect.features.topic_feed.actions.TopicFeedLoadMoreCalled
import com.obdavex.connect.features.topic_feed.actions.TopicFeedRefreshCalled
import com.obdavex.connect.utils.Command

class TopicFeed(
  val networkId: String,
  val topicId: String,
  val system: ConnectSystem,
) {

  /* UTILS */
  private val model: FeedDetailsState = system.core.readState.networks.feedDetails(topicId)
  /**
   * Each stored id is resolved through `system.feedItem` on every read, so the list keeps the
   * order of `feedItemIds`.
   */
  val allItems: List<Item> get() = model.feedItemIds.map { system.feedItem(it) }
  val endCursor: String? get() = model.endCursor
  /**
   * This is null when there is no next page, so callers get nothing to run. The command calls
   * `loadMore`, which reads `endCursor` when it runs.
   */
  val loadMoreIfCan: Command? get() = if (model.hasNextPage) Command { loadMore() } else null
  val isLoadingMore: Boolean get() = model.isLoadingMore
  val isLoading: Boolean get() = model.isLoading
  val isNoConnection: Boolean get() = model.isNoConnection
  val pinnedPostCount: Int get() = model.pinnedPostCount
  val pinnedPostId: String? get() = model.pinnedPostId

  /* ACTIONS */
  fun openCreatePost() {
    system.dispatch(TopicFeedCreatePostOpenCalled(networkId, topicId))
  }

  /* COMMANDS */
  fun refresh() {
    system.dispatch(TopicFeedRefreshCalled(topicId))
  }

  fun loadMore() {
    // `endCursor` may be null and is passed on unchanged.
    system.dispatch(TopicFeedLoadMoreCalled(topicId, endCursor))
  }
}
