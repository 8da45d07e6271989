/*
 * Redux action carrying the query result data of a loaded announcement.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.GetAnnouncementQuery

class AnnouncementLoaded(
    val queryResult: GetAnnouncementQuery.Data
) : ReduxAction
