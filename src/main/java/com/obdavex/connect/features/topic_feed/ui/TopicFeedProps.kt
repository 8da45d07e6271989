/*
 * Describes what the topic feed screen shows: header text and image, a post count, optional
 * actions, and a feed state that is loaded, loading or offline. The extension functions read
 * items, the load-more flag and the refresh action from any state, and return null or false where
 * that state has none.
 */
package com.obdavex.connect.features.topic_feed.ui

import com.obdavex.connect.features.feed.ui.FeedProps
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem
import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.features.topic_feed.ui.TopicFeedProps.TopicFeedPropsState
import com.obdavex.connect.features.topic_feed.ui.TopicFeedProps.TopicFeedPropsState.Loaded
import com.obdavex.connect.features.topic_feed.ui.TopicFeedProps.TopicFeedPropsState.Loading
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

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

/**
 * Loading and Loaded both carry items, so only NoConnection gives null.
 */
public fun TopicFeedPropsState.items(): PaginationData2<FeedPropsItem>? =
  if (this is Loaded) {
    items
  } else if (this is Loading) {
    items
  } else {
    null
  }

/**
 * Only Loaded carries this flag, so Loading and NoConnection report false.
 */
public fun TopicFeedPropsState.isLoadMoreLoading(): Boolean =
  if (this is Loaded) {
    isLoadMoreLoading
  } else {
    false
  }

/**
 * Only Loaded holds a refresh command, so every other state returns null.
 */
public fun TopicFeedPropsState.swipeToRefresh(): Command? =
  if (this is Loaded) {
    swipeToRefresh
  } else {
    null
  }
