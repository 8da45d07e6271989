/*
 * A ReduxAction with no behavior of its own that only carries the AnnouncementResponse it was
 * built with.
 */
package com.obdavex.connect.features.announcements.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.announcements.data.AnnouncementResponse

class AnnouncementActionClicked(val announcementResponse: AnnouncementResponse) : ReduxAction
