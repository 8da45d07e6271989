/*
 * Handles announcement actions from the store. A click opens the announcement's link, an open goes
 * to the details screen, and a push-triggered open goes to the details screen and then fetches the
 * announcement by id on the IO dispatcher. A successful fetch that holds an announcement
 * dispatches AnnouncementLoaded. A successful fetch with no announcement routes to the 404 screen,
 * and any other result goes to the core error handler. Other actions do nothing here.
 */
package com.obdavex.connect.features.announcement_details.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.announcements.actions.AnnouncementActionClicked
import com.obdavex.connect.features.announcements.actions.AnnouncementOpenFromPushCalled
import com.obdavex.connect.features.announcements.actions.AnnouncementOpened
import com.obdavex.connect.features.comments.actions.AnnouncementLoaded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnnouncementDetailsMiddleware(val core: Core) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    when (action) {
      is AnnouncementActionClicked -> {
        core.activityOperations
            .openLink(action.announcementResponse.link)
      }

      is AnnouncementOpened -> core.routingOperations.openAnnouncementDetails()

      is AnnouncementOpenFromPushCalled -> {
        // Navigation runs before the request starts, so the details screen opens without waiting
        // for the network.
        core.routingOperations.openAnnouncementDetails()

        launch(Dispatchers.IO) {
          when (val result = core.networkOperations.getAnnouncement(action.id)) {
            is NetworkOperations.Result.Data -> {
              result.value.run {
                // A Data result can still hold a null announcement, which is sent to 404 instead
                // of being loaded.
                if (announcement != null) {
                  // Inside run, this is the whole response, not just its announcement field.
                  core.dispatch(AnnouncementLoaded(this))
                } else {
                  core.routingOperations.open404()
                }
              }
            }

            else -> core.handleErrors(result)
          }
        }
      }
    }
  }
}
