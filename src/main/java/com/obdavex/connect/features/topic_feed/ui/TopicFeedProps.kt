package com.obdavex.connect.features.topic_feed.ui

import com.obdavex.connect.features.feed.ui.FeedProps
import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * removeTopic and editTopic may be null, so anything reading these props must treat both actions
 * as optional.
 */
class TopicFeedProps(
  val networkTitle: String,
  val networkImage: String,
  val topicTitle: String,
  val feed: TopicFeedPropsState,
  val back: Command,
  val removeTopic: Command?,
  val editTopic: Command?,
  val topicPostsAmount: Int
) {
  /**
   * Only Loaded carries the refresh command and load-more flag, and NoConnection carries no items
   * at all.
   */
  sealed class TopicFeedPropsState {
    class Loaded(
      val items: PaginationData2<FeedProps.FeedPropsItem>,
      val isLoadMoreLoading: Boolean,
      val swipeToRefresh: Command
    ) : TopicFeedPropsState()

    class Loading(
      val items: PaginationData2<FeedProps.FeedPropsItem>
    ) : TopicFeedPropsState()

    class NoConnection(
      val noConnectionProps: NoConnectionProps
    ) : TopicFeedPropsState()
  }
}
