/*
 * Keeps one FeedDetailsState per feed id (the home feed, a network or a topic) in a shared mutable
 * map and updates it as actions pass through reduce. Each branch fetches the current entry with
 * getOrPutFeed, builds a changed copy and writes that copy back under the same key. Server pages
 * are turned into item lists by buildFeedIds. A refresh replaces a feed's items, while loading
 * more appends to them. New posts and events are put at the front, and deleted or reported items
 * are filtered out of each affected feed.
 */
package com.obdavex.connect.features.network_details.state

import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.actions.NoInternetConnectionAction
import com.obdavex.connect.core.actions.PostPinned
import com.obdavex.connect.core.actions.PostUnpinned
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.event_create.actions.CreateEventFinished
import com.obdavex.connect.features.event_details.actions.EventDeleted
import com.obdavex.connect.features.event_details.actions.EventReported
import com.obdavex.connect.features.feed.actions.FeedLoadFailed
import com.obdavex.connect.features.feed.actions.FeedLoadMoreCalled
import com.obdavex.connect.features.feed.actions.FeedLoadStarted
import com.obdavex.connect.features.feed.actions.FeedLoaded
import com.obdavex.connect.features.feed.actions.FeedPostDeleted
import com.obdavex.connect.features.feed.actions.FeedPostReported
import com.obdavex.connect.features.feed.actions.FeedRefreshed
import com.obdavex.connect.features.feed.graph.HOME_FEED_ID
import com.obdavex.connect.features.feed.state.FeedState
import com.obdavex.connect.features.network_details.actions.NetworkDetailsOpened
import com.obdavex.connect.features.network_details.actions.NetworkFeedLoadMoreCalled
import com.obdavex.connect.features.post_create.actions.PostCreated
import com.obdavex.connect.features.topic_feed.actions.TopicFeedLoadMoreCalled
import com.obdavex.connect.features.topic_feed.actions.TopicFeedLoadedMore
import com.obdavex.connect.features.topic_feed.actions.TopicFeedRefreshed
import com.obdavex.connect.fragment.FeedFragment

/**
 * The map is changed in place and never replaced, so anyone holding this reference sees every
 * update.
 */
class GlobalFeedsState(val feedState: MutableMap<String, FeedDetailsState> = mutableMapOf()) :
  BaseState {

  override fun reduce(action: ReduxAction) {
    when (action) {
      is NoInternetConnectionAction -> {
        // Only the home feed entry is marked as having no connection; network and topic entries
        // keep their flags.
        feedState[HOME_FEED_ID] = getOrPutFeed(HOME_FEED_ID)
          .copy(isLoading = false, isNoConnection = true)
      }
      is NetworkDetailsOpened -> {
        // Only isLoading changes; the items, cursor and pinned data already stored for this
        // network stay as they were.
        feedState[action.networkId] = getOrPutFeed(action.networkId)
          .copy(isLoading = true)
      }
      is NetworkRequestFailed -> {
        // Both loading flags and the cursor are reset, and only on the home feed entry.
        feedState[HOME_FEED_ID] = getOrPutFeed(HOME_FEED_ID).copy(
          isLoading = false,
          isLoadingMore = false,
          endCursor = null
        )
      }
      is FeedLoadStarted -> {
        feedState[HOME_FEED_ID] = getOrPutFeed(HOME_FEED_ID)
          .copy(isLoading = true, isNoConnection = false)
      }
      is FeedLoadFailed -> {
        feedState[action.networkId] = getOrPutFeed(action.networkId).copy(
          isLoading = false,
          isNoConnection = false
        )
      }
      is FeedLoaded -> {
        val feedId = action.networkId
        // If the id or the result is null, the action is ignored and the loading flags are left
        // set.
        if (feedId != null && action.queryResult != null) {
          // feedLoadedMore appends the page to the items already held; only FeedRefreshed replaces
          // them.
          feedState[feedId] = getOrPutFeed(feedId).feedLoadedMore(action.queryResult)
        }
      }
      is FeedRefreshed -> {
        val feedId = action.networkId
        if (feedId != null && action.queryResult != null) {
          feedState[feedId] = getOrPutFeed(feedId).feedRefreshed(action.queryResult)
        }
      }
      is TopicFeedLoadedMore -> {
        // If the topic is missing from the result, nothing changes, including isLoadingMore.
        val feed = action.queryResult.topic
        if (feed != null) {
          feedState[action.topicId] =
            getOrPutFeed(action.topicId).feedLoadedMore(feed.feed.fragments.feedFragment)
        }
      }
      is TopicFeedRefreshed -> {
        val feed = action.queryResult.topic
        if (feed != null) {
          feedState[action.topicId] =
            getOrPutFeed(action.topicId).feedRefreshed(feed.feed.fragments.feedFragment)
        }
      }
      is PostCreated -> {
        // The new post is always prepended to the home feed, and also to the network and topic
        // feeds when their ids are present.
        feedState[HOME_FEED_ID] = getOrPutFeed(HOME_FEED_ID)
          .addFeedItem(FeedState.Item.Post(action.postResponse.id))
        action.networkId?.let { feedId ->
          feedState[feedId] =
            getOrPutFeed(feedId).addFeedItem(FeedState.Item.Post(action.postResponse.id))
        }
        action.topicId?.let { feedId ->
          feedState[feedId] =
            getOrPutFeed(feedId).addFeedItem(FeedState.Item.Post(action.postResponse.id))
        }
      }
      is PostPinned -> {
        // A bare return leaves reduce completely; this is harmless here because each branch is the
        // last step.
        val post = action.mutation.pinPost?.fragments?.postFragment ?: return
        val networkId = action.networkId ?: return
        feedState[networkId] = getOrPutFeed(networkId).copy(
          pinnedPostId = post.id
        )
      }
      is PostUnpinned -> {
        // Without a network id, the unpin is ignored.
        val networkId = action.networkId ?: return
        val feed = getOrPutFeed(networkId)
        // The pinned id is cleared and the count drops by one; for example, a count of 2 becomes
        // 1.
        feedState[networkId] = feed.copy(
          pinnedPostId = null,
          pinnedPostCount = --feed.pinnedPostCount
        )
      }
      is FeedLoadMoreCalled -> {
        // The home, network and topic load-more actions differ only in which map key gets
        // isLoadingMore set.
        feedState[HOME_FEED_ID] = getOrPutFeed(HOME_FEED_ID).copy(isLoadingMore = true)
      }
      is NetworkFeedLoadMoreCalled -> {
        feedState[action.networkId] = getOrPutFeed(action.networkId).copy(isLoadingMore = true)
      }
      is TopicFeedLoadMoreCalled -> {
        feedState[action.topicId] = getOrPutFeed(action.topicId).copy(isLoadingMore = true)
      }
      is CreateEventFinished -> {
        feedState[HOME_FEED_ID] = getOrPutFeed(HOME_FEED_ID)
          .addFeedItem(FeedState.Item.Event(action.mutationResult.createEvent.id))
      }
      is EventDeleted -> {
        // Deleted and reported events are removed from the home feed only; network and topic
        // entries are not touched.
        feedState[HOME_FEED_ID] = getOrPutFeed(HOME_FEED_ID)
          .removeEvent(action.id)
      }
      is EventReported -> {
        feedState[HOME_FEED_ID] = getOrPutFeed(HOME_FEED_ID)
          .removeEvent(action.id)
      }
      is FeedPostReported -> {
        removePostFromEverywhere(
          postId = action.id,
          networkId = action.networkId,
          topicId = action.topicId
        )
      }
      is FeedPostDeleted -> {
        removePostFromEverywhere(
          postId = action.postId,
          networkId = action.networkId,
          topicId = action.topicId
        )
      }
    }
  }

  /**
   * The home feed is always filtered, and the network and topic feeds are filtered too when their
   * ids are given; any missing entry is created empty first.
   */
  private fun removePostFromEverywhere(postId: String, networkId: String?, topicId: String?) {
    //Home feed
    feedState[HOME_FEED_ID] = getOrPutFeed(HOME_FEED_ID).removePost(postId)

    // feed that was opened
    if (networkId != null) {
      feedState[networkId] = getOrPutFeed(networkId).removePost(postId)
    }

    if (topicId != null) {
      feedState[topicId] = getOrPutFeed(topicId).removePost(postId)
    }
  }

  /**
   * A null id falls back to the home feed, and a missing entry is stored before it is returned, so
   * even a read inserts a key.
   */
  private fun getOrPutFeed(id: String?): FeedDetailsState {
    val feedId = id ?: HOME_FEED_ID
    var feed = feedState.get(feedId)
    if (feed == null) {
      feed = FeedDetailsState()
      feedState[feedId] = feed
    }
    return feed
  }

  private fun FeedDetailsState.feedRefreshed(feed: FeedFragment): FeedDetailsState {
    // The cursor and hasNextPage come from the new page and overwrite earlier paging state.
    val endCursor = feed.pageInfo.fragments.pageInfoFragment.endCursor
    val hasNextPage = feed.pageInfo.fragments.pageInfoFragment.hasNextPage
    val feedIds = buildFeedIds(feed)
    // The item list is fully replaced, so earlier pages and locally prepended items are dropped.
    return copy(
      feedItemIds = feedIds,
      isLoading = false,
      isLoadingMore = false,
      endCursor = endCursor,
      hasNextPage = hasNextPage,
      pinnedPostCount = feed.pinnedPostsCount ?: 0
    )
  }

  private fun FeedDetailsState.feedLoadedMore(feed: FeedFragment): FeedDetailsState {
    // The existing list is copied and not deduplicated, so an id already present that arrives
    // again is listed twice.
    val feedIds = this.feedItemIds.toMutableList()
    feedIds.addAll(buildFeedIds(feed))

    val endCursor = feed.pageInfo.fragments.pageInfoFragment.endCursor
    val hasNextPage = feed.pageInfo.fragments.pageInfoFragment.hasNextPage
    return copy(
      feedItemIds = feedIds,
      isLoading = false,
      isLoadingMore = false,
      hasNextPage = hasNextPage,
      endCursor = endCursor,
      pinnedPostCount = feed.pinnedPostsCount ?: 0
    )
  }

  /**
   * Each edge is checked as a post first, then as an event, then as an announcement list, and the
   * first match wins; nodes that match none of these are skipped.
   */
  private fun buildFeedIds(feed: FeedFragment): List<FeedState.Item> {
    return feed.edges.mapNotNull { edge ->
      edge.node.asPost?.let {
        FeedState.Item.Post(it.fragments.postFragment.id)
      }
        ?: edge.node.asEvent?.let { FeedState.Item.Event(it.fragments.eventFragment.id) }
        ?: edge.node.asAnnouncementList?.let {
          val announcements =
            it.fragments.announcementsOnFeedFragment.announcements ?: return@mapNotNull null
          // An announcement list with null or empty edges produces no item at all, rather than an
          // empty section.
          val edges = announcements.edges?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
          val ids = edges.map { edge -> edge.node.fragments.announcementFragment.id }
          FeedState.Item.AnnouncementsSection(ids)
        }
    }
      .toList()
  }

  private fun FeedDetailsState.addFeedItem(item: FeedState.Item): FeedDetailsState {
    val items = this.feedItemIds.toMutableList().apply {
      // Inserting at index 0 places the new item at the top; for example, [A, B] becomes [new, A,
      // B].
      add(0, item)
    }
    return this.copy(feedItemIds = items)
  }

  private fun FeedDetailsState.removeEvent(id: String): FeedDetailsState {
    // An item is kept if it is not an event or its id differs, so a post that shares the id
    // survives.
    return copy(feedItemIds = feedItemIds.filter { it !is FeedState.Item.Event || it.id != id })
  }

  private fun FeedDetailsState.removePost(id: String): FeedDetailsState {
    // The same filter for posts: events and announcement sections with a matching id are kept.
    return copy(feedItemIds = feedItemIds.filter { it !is FeedState.Item.Post || it.id != id })
  }
}
