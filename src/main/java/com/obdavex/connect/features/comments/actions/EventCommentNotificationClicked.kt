package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * id is the event whose comments are opened from a push notification.
 */
class EventCommentNotificationClicked(val id: String) : ReduxAction
