/*
 * A ReduxAction carrying raw GetAnnouncementsQuery.Data, not converted into AnnouncementResponse
 * objects here.
 */
package com.obdavex.connect.features.announcements.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.GetAnnouncementsQuery

class AnnouncementOpenedFromPush(val queryResult: GetAnnouncementsQuery.Data) : ReduxAction
