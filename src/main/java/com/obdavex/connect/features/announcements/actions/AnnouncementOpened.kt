/*
 * Same shape as AnnouncementActionClicked: a ReduxAction holding one AnnouncementResponse and
 * nothing else.
 */
package com.obdavex.connect.features.announcements.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.announcements.data.AnnouncementResponse

class AnnouncementOpened(val announcementResponse: AnnouncementResponse) : ReduxAction
