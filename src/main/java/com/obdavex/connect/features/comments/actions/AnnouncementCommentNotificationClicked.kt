package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * id is the announcement whose comments are opened from a push notification.
 */
class AnnouncementCommentNotificationClicked(val id: String) : ReduxAction
