/*
 * Turns announcement refresh and load-more actions into background network fetches on the IO
 * dispatcher. A successful result is dispatched as a follow-up action, and any other result goes
 * to the core's error handling.
 */
package com.obdavex.connect.features.announcements.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.announcements.actions.AnnouncementsLoadMoreCalled
import com.obdavex.connect.features.announcements.actions.AnnouncementsLoaded
import com.obdavex.connect.features.announcements.actions.AnnouncementsRefreshCalled
import com.obdavex.connect.features.announcements.actions.AnnouncementsRefreshed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnnouncementsMiddleware(val core: Core) : ReduxMiddleware() {
  override fun apply(action: ReduxAction) {
    when (action) {
      is AnnouncementsRefreshCalled -> launch(Dispatchers.IO) {
        // A null cursor asks for the first page, and success is dispatched as
        // AnnouncementsRefreshed.
        when (val result = core.networkOperations.getAnnouncements(null)) {
          is NetworkOperations.Result.Data -> core.dispatch(AnnouncementsRefreshed(result.value))
          else -> core.handleErrors(result)
        }
      }
      is AnnouncementsLoadMoreCalled -> launch(Dispatchers.IO) {
        // The action's endCursor is passed through as the page cursor, and success is dispatched
        // as AnnouncementsLoaded rather than AnnouncementsRefreshed.
        when (val result = core.networkOperations.getAnnouncements(action.endCursor)) {
          is NetworkOperations.Result.Data -> core.dispatch(AnnouncementsLoaded(result.value))
          else -> core.handleErrors(result)
        }
      }
    }
  }
}
