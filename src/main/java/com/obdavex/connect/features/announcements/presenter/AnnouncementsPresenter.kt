/*
 * Builds announcement view props from the state under me.home.notifications, choosing between a
 * loading, an empty and a loaded screen. In the loaded screen, the mapped items and the state's
 * loadMoreIfCan are wrapped in PaginationData2 for paging. Each item's callbacks are bound to that
 * item and to its reactedMembers object.
 */
package com.obdavex.connect.features.announcements.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.announcements.graph.Announcement
import com.obdavex.connect.features.announcements.ui.AnnouncementsProps
import com.obdavex.connect.features.announcements.ui.AnnouncementsProps.AnnouncementProps
import com.obdavex.connect.features.announcements.ui.AnnouncementsProps.AnnouncementsType.Empty
import com.obdavex.connect.features.announcements.ui.AnnouncementsProps.AnnouncementsType.Loaded
import com.obdavex.connect.features.announcements.ui.AnnouncementsProps.AnnouncementsType.Loading
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class AnnouncementsPresenter(private val core: Core) : BasePresenter<AnnouncementsProps>(core) {
  override fun build(): AnnouncementsProps {
    // The state is read inside build, so each call reflects the state at that moment.
    val props = me.home.notifications.announcements

    return AnnouncementsProps(
      announcements = when {
        // Loading is checked first, so a load in progress shows Loading even when items are
        // already present.
        props.isLoading -> Loading
        // The empty screen still offers swipe-to-refresh, bound to the same refresh function as
        // the loaded screen.
        props.items.isEmpty() -> Empty(swipeToRefresh = Command(props::refresh))
        props.items.isNotEmpty() -> Loaded(
          pagination = PaginationData2(props.items.buildAnnouncements(), props.loadMoreIfCan),
          swipeToRefresh = Command(props::refresh)
        )
        else -> error("Didn't expect such state of the notification items")
      }
    )
  }

  /**
   * Copies each announcement's display fields one-to-one and keeps the list order. Each item's
   * methods are wrapped as commands, and reactWith uses CommandWith because it is called with an
   * argument.
   */
  private fun List<Announcement>.buildAnnouncements(): List<AnnouncementProps> {
    return map { item: Announcement ->
      AnnouncementProps(
        id = item.id,
        subtitle = item.subtitle,
        title = item.title,
        text = item.text,
        image = item.image,
        open = Command(item::open),
        social = SocialInteractionsProps(
          reaction = item.reaction,
          usersReactedAmount = item.reactionsCount,
          featuredReactions = item.reactedMembers.featuredReactions,
          like = Command(item::reactWithLike),
          react = CommandWith(item::reactWith),
          showReactedUsersList = Command(item.reactedMembers::open),
          commentsCount = item.commentsCount,
          openComments = Command(item::openComments)
        )
      )
    }
  }
}
