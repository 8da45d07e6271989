/*
 * Describes the feed screen's state as immutable data. FeedProps wraps one FeedType, which is a
 * loading, loaded or no-connection state; the loading and loaded states carry a paginated list of
 * FeedPropsItem rows. Rows form a sealed hierarchy, so code that renders them can branch
 * exhaustively over posts, events, announcements, topics, search, placeholder and empty entries.
 * User actions travel as Command or CommandWith values inside the props. The extension functions
 * at the end read Loaded-only fields from any FeedType and return null, false or 0 for the other
 * states.
 */
package com.obdavex.connect.features.feed.ui

import com.obdavex.connect.data.EventProps
import com.obdavex.connect.features.announcements.ui.AnnouncementsProps
import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class FeedProps(
  val feed: FeedType
) {
  sealed class FeedType {
    /**
     * Loading carries a pagination list too, and items() returns it the same way as for Loaded;
     * only Loaded has the refresh, notification and load-more fields.
     */
    class Loading(val items: PaginationData2<FeedPropsItem>) : FeedType()
    class Loaded(
      val items: PaginationData2<FeedPropsItem>,
      val isLoadMoreLoading: Boolean,
      val swipeToRefresh: Command,
      val openNotifications: Command,
      val unreadNotificationsCount: Int
    ) : FeedType()

    class NoConnection(val noConnectionProps: NoConnectionProps) : FeedType()
  }

  sealed class FeedPropsItem {

    class DiscoverNetworksItem(val items: List<DiscoverNetworkItem>) : FeedPropsItem() {
      class DiscoverNetworkItem(
        val id: String,
        val networkImage: String?,
        val networkName: String?,
        val open: Command
      )
    }

    class CreatePostItem(
      val userBadgeProps: UserBadgeProps,
      val userImageUrl: String?,
      val createPost: Command,
      val isInsideTopicFeed: Boolean
    ) : FeedPropsItem()

    class PostPropsItem(val value: PostProps) : FeedPropsItem()
    class EventPropsItem(val value: EventProps) : FeedPropsItem()
    class AnnouncementPropsItem(val value: AnnouncementsProps.AnnouncementSectionProps) : FeedPropsItem()
    class FeedLoadingItem(val isHomeFeed: Boolean) : FeedPropsItem()
    class FeedEmptyItem : FeedPropsItem()
    class TopicPropsItem(
      val id: String,
      val name: String,
      val posts: Int,
      val createdAt: String,
      val lastUpdatedDate: String?,
      val avatarLastUpdatedBy: String?,
      val open: Command
    ) : FeedPropsItem()

    class TopicsSearchItem(
      val searchQueryChanged: CommandWith<String>,
      val createTopic: Command?
    ) : FeedPropsItem()

    object TopicSearchEmptyItem : FeedPropsItem()
    class TopicsEmptyItem(val createTopic: Command?) : FeedPropsItem()
  }
}

/**
 * Returns the row list for Loading and Loaded and null for NoConnection, so callers must handle a
 * missing list.
 */
fun FeedProps.FeedType.items(): PaginationData2<FeedProps.FeedPropsItem>? =
  when (this) {
    is FeedProps.FeedType.Loading -> items
    is FeedProps.FeedType.Loaded -> items
    else -> null
  }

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

/**
 * Yields 0 outside Loaded, so a count read while loading or offline shows as no unread
 * notifications.
 */
fun FeedProps.FeedType.unreadNotificationsCount(): Int =
  when (this) {
    is FeedProps.FeedType.Loaded -> unreadNotificationsCount
    else -> 0
  }
