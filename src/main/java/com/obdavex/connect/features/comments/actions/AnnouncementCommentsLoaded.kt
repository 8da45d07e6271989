/*
 * Redux action carrying the query result data from loading an announcement's comments.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.GetAnnouncementCommentsQuery

class AnnouncementCommentsLoaded(
    val queryResult: GetAnnouncementCommentsQuery.Data
) : ReduxAction
