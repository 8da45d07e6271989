package com.obdavex.connect.features.announcements.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.nop
import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * Only the Loaded state carries pagination data, so every other state returns null.
 */
fun AnnouncementsProps.AnnouncementsType.pagination(): PaginationData2<AnnouncementsProps.AnnouncementProps>? =
  if (this is AnnouncementsProps.AnnouncementsType.Loaded) pagination else null

/**
 * Loaded and Empty both support pull-to-refresh; any other state gets a command that does nothing.
 */
fun AnnouncementsProps.AnnouncementsType.swipeToRefresh(): Command =
    when (this) {
      is AnnouncementsProps.AnnouncementsType.Loaded -> swipeToRefresh
      is AnnouncementsProps.AnnouncementsType.Empty -> swipeToRefresh
      else -> nop()
    }
