package com.obdavex.connect.features.reacted_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.fragment.AnnouncementFragment

/**
 * announcement is nullable; a null one leaves the state unchanged.
 */
class AnnouncementUpdated(val announcement: AnnouncementFragment?) : ReduxAction
