/*
 * Exposes the announcement list and paging state from the global notifications state, and
 * dispatches refresh, load-more and open-from-push actions.
 */
package com.obdavex.connect.features.announcements.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.announcements.actions.AnnouncementOpenFromPushCalled
import com.obdavex.connect.features.announcements.actions.AnnouncementsLoadMoreCalled
import com.obdavex.connect.features.announcements.actions.AnnouncementsRefreshCalled
import com.obdavex.connect.utils.Command

class Announcements(
  val system: ConnectSystem
) {

  /**
   * Maps ids in state order, building new wrappers on every read.
   */
  val items get() = system.core.readState.notifications.announcementsIds().map { system.announcement(it) }
  val isLoading get() = system.core.readState.notifications.announcementsIsLoading()

  val endCursor get() = system.core.readState.notifications.announcementsEndCursor()
  /**
   * Null when the state reports no next page, so callers then get no command to invoke.
   */
  val loadMoreIfCan get() = if (system.core.readState.notifications.announcementsHasNextPage()) Command(::loadMore) else {
    null
  }

  fun loadMore() {
    // Sends the end cursor held in state at call time.
    system.dispatch(AnnouncementsLoadMoreCalled(endCursor))
  }

  fun refresh() {
    system.dispatch(AnnouncementsRefreshCalled())
  }

  fun openAnnouncementFromPush(id: String) {
    system.dispatch(AnnouncementOpenFromPushCalled(id))
  }

}
