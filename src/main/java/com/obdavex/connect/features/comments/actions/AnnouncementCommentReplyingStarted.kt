/*
 * Redux action naming the comment whose reply was just started.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class AnnouncementCommentReplyingStarted(
    val replyingCommentId: String
) : ReduxAction
