/*
 * Describes the announcements screen as one of three states, Empty, Loading or Loaded, each
 * carrying its own list data and refresh command. The two extension functions give callers the
 * pagination data and the refresh command without making them check the state.
 */
package com.obdavex.connect.features.announcements.ui

import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2
import com.obdavex.connect.utils.nop

class AnnouncementsProps(val announcements : AnnouncementsType) {
  class AnnouncementSectionProps(val announcements: List<AnnouncementProps>,
                           val seeAll: Command?)

  sealed class AnnouncementsType {
    class Empty(val swipeToRefresh: Command) : AnnouncementsType()
    object Loading : AnnouncementsType()
    class Loaded(val pagination: PaginationData2<AnnouncementsProps.AnnouncementProps>, val swipeToRefresh: Command) : AnnouncementsType()
  }

  /**
   * The differ matches items across updates by id, and a null subtitle, title or text hides that
   * view.
   */
  class AnnouncementProps(val id: String,
                          val subtitle: String?,
                          val title: String?,
                          val text: String?,
                          val image : String?,
                          val open: Command,
                          val social: SocialInteractionsProps)
}

fun AnnouncementsProps.AnnouncementsType.pagination(): PaginationData2<AnnouncementsProps.AnnouncementProps>? =
  if (this is AnnouncementsProps.AnnouncementsType.Loaded) pagination else null

/**
 * Loading carries no command of its own and gets nop() instead.
 */
fun AnnouncementsProps.AnnouncementsType.swipeToRefresh(): Command =
    when (this) {
      is AnnouncementsProps.AnnouncementsType.Loaded -> swipeToRefresh
      is AnnouncementsProps.AnnouncementsType.Empty -> swipeToRefresh
      else -> nop()
    }
