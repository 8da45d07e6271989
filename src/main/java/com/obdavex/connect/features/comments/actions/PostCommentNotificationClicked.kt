package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * id is the post whose comments are opened from a push notification.
 */
class PostCommentNotificationClicked(val id: String) : ReduxAction
