/*
 * Redux action asking to refresh the comments of one announcement.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class AnnouncementCommentsRefreshCalled(
    val announcementId: String
): ReduxAction
