/*
 * A ReduxAction wrapping GetAnnouncementsQuery.Data, shaped like AnnouncementsLoaded but a
 * separate type.
 */
package com.obdavex.connect.features.announcements.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.GetAnnouncementsQuery

class AnnouncementsRefreshed(val queryResult: GetAnnouncementsQuery.Data) : ReduxAction
