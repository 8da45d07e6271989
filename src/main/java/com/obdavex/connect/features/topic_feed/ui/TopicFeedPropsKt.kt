@file:JvmName("TopicFeedPropsKt")

package com.obdavex.connect.features.topic_feed.ui

import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem
import com.obdavex.connect.features.topic_feed.ui.TopicFeedProps.TopicFeedPropsState
import com.obdavex.connect.features.topic_feed.ui.TopicFeedProps.TopicFeedPropsState.Loaded
import com.obdavex.connect.features.topic_feed.ui.TopicFeedProps.TopicFeedPropsState.Loading
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * This returns null only for NoConnection, because Loading also keeps a page of items.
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
 * Every state except Loaded reports false here.
 */
public fun TopicFeedPropsState.isLoadMoreLoading(): Boolean =
  if (this is Loaded) {
    isLoadMoreLoading
  } else {
    false
  }

/**
 * This is null outside Loaded, so no refresh command exists while loading or offline.
 */
public fun TopicFeedPropsState.swipeToRefresh(): Command? =
  if (this is Loaded) {
    swipeToRefresh
  } else {
    null
  }
