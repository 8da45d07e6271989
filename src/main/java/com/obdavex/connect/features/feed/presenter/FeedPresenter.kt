package com.obdavex.connect.features.feed.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.announcements.graph.build
import com.obdavex.connect.features.announcements.ui.AnnouncementsProps
import com.obdavex.connect.features.event_details.graph.build
import com.obdavex.connect.features.feed.actions.FeedLoadStarted
import com.obdavex.connect.features.feed.graph.HOME_FEED_ID
import com.obdavex.connect.features.feed.graph.Item
import com.obdavex.connect.features.feed.ui.FeedProps
import com.obdavex.connect.features.feed.ui.FeedProps.FeedType
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.AnnouncementPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.CreatePostItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.DiscoverNetworksItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.DiscoverNetworksItem.DiscoverNetworkItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.EventPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.FeedEmptyItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.FeedLoadingItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.PostPropsItem
import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.post_details.graph.build
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

class FeedPresenter(private val core: Core) : BasePresenter<FeedProps>(core) {

  /**
   * Shown until the first build, with a single loading placeholder and no load-more callback, so
   * paging can't start before data arrives.
   */
  override fun initial(): FeedProps {
    return FeedProps(
        feed = FeedType.Loading(
            PaginationData2(
                list = listOf(FeedLoadingItem(true)),
                loadMore = null
            )
        )
    )
  }

  override fun build(): FeedProps {
    val props = me.home.feed.run {
      // Branch order matters: the offline screen replaces the feed only when nothing is cached.
      // With items present, a lost connection still renders them as Loaded.
      when {
        isNoConnection && allItems.isEmpty() -> FeedType.NoConnection(
            noConnectionProps = NoConnectionProps(Command(core.system.currentUser.home::refresh))
        )
        isLoading -> FeedType.Loading(
            PaginationData2(
                list = listOf(FeedLoadingItem(true)),
                loadMore = null
            )
        )
        else -> FeedType.Loaded(
            items = PaginationData2(
                list = buildFeed(allItems),
                loadMore =
                  core.system.currentUser.home.loadMoreIfCan
            ),
            isLoadMoreLoading = isLoadingMore,
            swipeToRefresh = Command(core.system.currentUser.home::refresh),
            openNotifications = Command(core.system.feed.notifications::openNotifications),
            unreadNotificationsCount = core.system.currentUser.home.unreadNotificationsCount
        )
      }
    }

    return FeedProps(
        feed = props
    )
  }

  /**
   * The start action is dispatched before the refresh so state marks loading first.
   */
  fun loadFeed() {
    core.dispatch(FeedLoadStarted())
    core.system.feed.refresh()
  }

  private fun buildFeed(
      feedResponse: List<Item>
  ): List<FeedPropsItem> {
    // Items that are not a post, an event or a non-empty announcements section are dropped. A post
    // wins over an event, and an event over announcements.
    val items = feedResponse.mapNotNull { item ->
      val some = item.asPost
      val fromPost = when {
        some != null -> PostPropsItem(
            value = some.build(
                networkId = HOME_FEED_ID,
                isTopicShown = true
            )
        )
        item.asEvent != null -> EventPropsItem(
            value = item.asEvent!!.build()
        )
        item.asAnnouncementsSection.isNotEmpty() -> {
          val announcement = item.asAnnouncementsSection.map {
            it.build()
          }

          // Only a section with several announcements links to the full list
          val listener = if (item.asAnnouncementsSection.size > 1) {
            Command(core.system.feed.notifications::openAnnouncements)
          } else {
            null
          }
          val props = AnnouncementsProps.AnnouncementSectionProps(
              announcements = announcement,
              seeAll = listener
          )
          AnnouncementPropsItem(
              value = props
          )
        }
        else -> null
      }
      fromPost
    }

    // Both header rows are inserted at index 0, so the one added last ends up first. For feed [P1,
    // P2] the result is [DiscoverNetworks, CreatePost, P1, P2].
    return items.toMutableList().apply {
      add(
          0,
          CreatePostItem(
              userBadgeProps = UserBadgeProps.NONE,
              userImageUrl = core.system.currentUser.user?.avatar,
              createPost = Command(core.system.feed.createPostAudience::open),
              isInsideTopicFeed = false
          )
      )

      // The row appears only when me.networks.items is non-empty. Its contents come from
      // me.home.discoverNetworks, which may yield an empty list.
      if (me.networks.items.isNotEmpty()) {
        val list = me.home.discoverNetworks.map {
          DiscoverNetworkItem(
              id = it.id,
              networkImage = it.image?.url,
              networkName = it.name,
              open = Command(it::openDetails)
          )
        }
        add(0, DiscoverNetworksItem(list))
      }

      // This checks the raw response, not the mapped list. If every item was dropped, no empty
      // marker is shown.
      if (feedResponse.isEmpty()) add(FeedEmptyItem())
    }
  }
}
