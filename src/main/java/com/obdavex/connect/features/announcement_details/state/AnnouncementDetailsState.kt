/*
 * Tracks which announcement the details screen shows as a single nullable id. Reduce sets it from
 * three actions and leaves it alone for any other action.
 */
package com.obdavex.connect.features.announcement_details.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.announcements.actions.AnnouncementOpenFromPushCalled
import com.obdavex.connect.features.announcements.actions.AnnouncementOpened
import com.obdavex.connect.features.comments.actions.AnnouncementLoaded

class AnnouncementDetailsState(
  var currentlyOpenedAnnouncementId: String? = null

) : BaseState {

  override fun reduce(action: ReduxAction) {
    when (action) {
      is AnnouncementOpenFromPushCalled -> {
          // Cleared while an announcement opened from a push is still loading, so no earlier id
          // lingers.
          this.currentlyOpenedAnnouncementId = null
      }
     is AnnouncementOpened-> {
       this.currentlyOpenedAnnouncementId = action.announcementResponse.id
     }
      is AnnouncementLoaded -> {
        // Null when any link in the safe-call chain is null.
        this.currentlyOpenedAnnouncementId = action.queryResult.announcement?.fragments?.announcementFragment?.id
      }

    }
  }

}
