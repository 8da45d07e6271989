/*
 * Redux action carrying the reply mutation's result data, along with the ids of the replied
 * comment and its announcement.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.CreateAnnouncementCommentReplyMutation

class AnnouncementCommentReplySent(
    val commentId: String,
    val announcementId: String,
    val mutationResult: CreateAnnouncementCommentReplyMutation.Data
) : ReduxAction
