/*
 * Redux action carrying refreshed comments as query result data, of the same query type that a
 * normal load uses.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.GetAnnouncementCommentsQuery

class AnnouncementCommentsRefreshed(
    val queryResult: GetAnnouncementCommentsQuery.Data
): ReduxAction
