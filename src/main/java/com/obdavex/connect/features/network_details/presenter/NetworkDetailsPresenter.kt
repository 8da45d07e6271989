/*
 * Builds the props for the screen of the currently opened network from the core system state.
 * build returns null when no network is open. Otherwise it chooses a no-connection, loading or
 * loaded state, and fills the loaded list from buildTopics or buildFeed depending on whether the
 * topics tab is open. Every Command in the props calls back into the network, its topics or its
 * feed, so a user action changes system state that the next build call reads.
 */
package com.obdavex.connect.features.network_details.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.announcements.graph.build
import com.obdavex.connect.features.announcements.ui.AnnouncementsProps
import com.obdavex.connect.features.event_details.graph.build
import com.obdavex.connect.features.feed.graph.Item
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.AnnouncementPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.CreatePostItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.EventPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.FeedEmptyItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.FeedLoadingItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.PostPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.TopicPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.TopicSearchEmptyItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.TopicsEmptyItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.TopicsSearchItem
import com.obdavex.connect.features.network_details.graph.Topics
import com.obdavex.connect.features.network_details.ui.NetworkDetailsProps
import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.post_details.graph.build
import com.obdavex.connect.network.api.MemberResponse.Role.Badge.BadgeCode
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class NetworkDetailsPresenter(val core: Core) : BasePresenter<NetworkDetailsProps>(core) {
  override fun build(): NetworkDetailsProps? {
    val openedNetworks = core.system.openedNetwork

    // With no opened network the whole result is null, so the screen receives no props at all.
    return openedNetworks?.let { network ->
      val feed = network.feed
      val topics = network.topics
      val state =
        when {
          // This branch is taken only when nothing is cached. A lost connection with items already
          // present falls through, so those items stay visible. Because it is checked before
          // isLoading, an empty feed without connection shows this state even while loading.
          feed.isNoConnection && feed.allItems.isEmpty() -> {
            NetworkDetailsProps.NetworkDetailsPropsState.NoConnection(
              noConnectionProps = NoConnectionProps(
                refresh = Command { network.refreshFeedAndTopics() }
              )
            )
          }
          // The loading state holds a single placeholder item and a null loadMore, so no
          // pagination can be triggered from it.
          feed.isLoading -> {
            NetworkDetailsProps.NetworkDetailsPropsState.Loading(
              items = PaginationData2(listOf(FeedLoadingItem(false)), null),
            )
          }
          else -> {
            // The list, loadMore and isLoadMoreLoading all follow isTopicsOpened, so paging always
            // acts on the tab being shown.
            NetworkDetailsProps.NetworkDetailsPropsState.Loaded(
              PaginationData2(
                list = when (topics.isTopicsOpened) {
                  true -> buildTopics(topics, network.id)
                  else -> buildFeed(feed.allItems, network.id)
                },
                loadMore = if (topics.isTopicsOpened) topics.loadMoreIfCan else feed.loadMoreIfCan
              ),
              isLoadMoreLoading = if (topics.isTopicsOpened) topics.isLoadingMore else feed.isLoadingMore,
              swipeToRefresh = Command { network.refreshFeedAndTopics() }
            )
          }
        }

      NetworkDetailsProps(
        image = network.image?.url,
        name = network.name,
        type = network.type,
        membersAmount = network.usersAmount,
        membersAvatars = network.memberAvatars,
        // Tab 1 is topics, tab 0 is the feed
        currentPosition = if (topics.isTopicsOpened) 1 else 0,
        openInfo = Command { network.openInfo() },
        openPosts = Command { network.openPosts() },
        openTopics = Command { network.openTopics() },
        feed = state,
        back = Command { core.popCurrentScreen() }
      )
    }
  }

  /**
   * The result can take three shapes. When topics exist, the search item comes first and the
   * topics follow. When there are no topics and the query is non-empty, the search item is
   * followed by TopicSearchEmptyItem. When there are no topics and no query, the list holds only
   * TopicsEmptyItem, with no search bar.
   */
  private fun buildTopics(topicsSystem: Topics, networkId: String): List<FeedPropsItem> {
    val items = mutableListOf<FeedPropsItem>()

    topicsSystem.items.forEach { topic ->
      items.add(
        TopicPropsItem(
          topic.topicId,
          topic.name,
          topic.postsAmount,
          topic.createdAt,
          topic.lastUpdate,
          topic.lastUpdateAvatar,
          open = Command { topic.open() }
        )
      )
    }

    // The entry with code "topic" is taken from the user's role in this network. If the user, the
    // role or that entry is missing, the result is null and both create-topic commands become
    // null.
    val permissions = me.user?.roleInNetwork(networkId)?.permissions
      ?.find { it.code == "topic" }

    val search = TopicsSearchItem(
      searchQueryChanged = CommandWith { q -> topicsSystem.topicsSearchQueryChanged(q) },
      createTopic = when {
        permissions?.create == true -> Command { topicsSystem.createTopic() }
        else -> null
      }
    )

    // No topic matches the current search query
    if (topicsSystem.items.isEmpty()) {
      val searchQuery = topicsSystem.searchQuery
      // A null query or an empty string skips this block and falls through to the plain empty
      // state below.
      if (searchQuery != null && searchQuery.isNotEmpty()) {
        items.add(TopicSearchEmptyItem)
        // The search item is inserted at index 0 so that it sits above the no-results item.
        items.add(0, search)
        return items
      }
    }

    if (topicsSystem.items.isEmpty()) {
      items.add(
        TopicsEmptyItem(
          createTopic = when {
            permissions?.create == true -> Command { topicsSystem.createTopic() }
            else -> null
          }
        )
      )
    } else {
      items.add(0, search)
    }

    return items
  }

  private fun buildFeed(feedResponse: List<Item>, networkId: String): List<FeedPropsItem> {
    // Each item is tried as a post, then as an event, then as an announcements section, in that
    // order. Items matching none of these are dropped by mapNotNull.
    val response = feedResponse.mapNotNull { item ->
      val post = item.asPost
      val event = item.asEvent
      val announcement = item.asAnnouncementsSection
      when {
        post != null -> {
          post.build(networkId, true).let { PostPropsItem(it) }
        }
        event != null -> {
          event.build().let { EventPropsItem(it) }
        }
        announcement.isNotEmpty() -> {
          val announcementProps = announcement.map { it.build() }
          AnnouncementsProps.AnnouncementSectionProps(
            announcements = announcementProps,
            seeAll = when (announcement.size > 1) {
              true -> Command(core.system.feed.notifications::openAnnouncements)
              false -> null
            }
          ).let { AnnouncementPropsItem(it) }
        }
        else -> null
      }
    }.toMutableList()

    val network = core.system.network(networkId)
    // The create-post item is inserted at index 0, so it leads the feed even when the feed is
    // empty.
    response.add(
      0,
      CreatePostItem(
        userBadgeProps = when (me.user?.roleInNetwork(networkId)?.badge?.code) {
          // A missing user, role, badge or code all map to UserBadgeProps.NONE.
          null -> UserBadgeProps.NONE
          BadgeCode.GUIDE -> UserBadgeProps.GUIDE
          BadgeCode.MODERATOR -> UserBadgeProps.MODERATOR
        },
        userImageUrl = core.system.currentUser.user?.avatar,
        createPost = Command(network.feed::openCreatePost),
        false
      )
    )
    // This tests the input list, not the mapped one. The empty item, appended after the
    // create-post item, appears only when the feed had no items at all.
    if (feedResponse.isEmpty()) {
      response.add(FeedEmptyItem())
    }
    return response
  }
}
