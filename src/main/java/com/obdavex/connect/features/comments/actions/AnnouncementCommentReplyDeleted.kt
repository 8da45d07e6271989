/*
 * Redux action naming a deleted reply and the parent comment it belonged to.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class AnnouncementCommentReplyDeleted(
    val commentId: String,
    val parentId: String
) : ReduxAction
