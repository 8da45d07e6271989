/*
 * A ReduxAction wrapping raw GetAnnouncementsQuery.Data; it does no conversion itself.
 */
package com.obdavex.connect.features.announcements.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.GetAnnouncementsQuery

class AnnouncementsLoaded(val queryResult: GetAnnouncementsQuery.Data) : ReduxAction
