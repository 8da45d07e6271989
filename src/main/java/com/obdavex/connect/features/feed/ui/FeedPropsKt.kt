@file:JvmName("FeedPropsKt")

package com.obdavex.connect.features.feed.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * The when is over a sealed class, so the else branch matches only NoConnection.
 */
fun FeedProps.FeedType.items(): PaginationData2<FeedProps.FeedPropsItem>? =
  when (this) {
    is FeedProps.FeedType.Loading -> items
    is FeedProps.FeedType.Loaded -> items
    else -> null
  }

/**
 * The false and 0 defaults let callers read these values without checking the state first.
 */
fun FeedProps.FeedType.isLoadMoreLoading(): Boolean =
  when (this) {
    is FeedProps.FeedType.Loaded -> isLoadMoreLoading
    else -> false
  }

fun FeedProps.FeedType.swipeToRefresh(): Command? =
  when (this) {
    is FeedProps.FeedType.Loaded -> swipeToRefresh
    else -> null
  }

fun FeedProps.FeedType.openNotifications(): Command? =
  when (this) {
    is FeedProps.FeedType.Loaded -> openNotifications
    else -> null
  }

fun FeedProps.FeedType.unreadNotificationsCount(): Int =
  when (this) {
    is FeedProps.FeedType.Loaded -> unreadNotificationsCount
    else -> 0
  }
