/*
 * Sends the current user's text and selected mentions for one announcement, either as a new
 * comment or as a reply. The request goes through network operations. A Data result leads to a
 * sent action being dispatched, and any other result goes to handleErrors. The path is chosen from
 * the replying comment id in state when sendCommentIfCan is read.
 */
package com.obdavex.connect.features.comments.graph.announcements

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.announcements.graph.Announcement
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReplySent
import com.obdavex.connect.features.comments.actions.AnnouncementCommentSent
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.utils.CommandWith

class AnnouncementCurrentUserComment(
    val announcementId: String,
    private val system: ConnectSystem
) {

    /**
     * Resolves the announcement from the system on every read.
     */
    val event: Announcement
        get() = system.announcement(id = announcementId)

    val sendCommentIfCan: CommandWith<PostDetailsProps.UserCommentPropsNew> get() = buildCommandForSendComment()

    private val replyingCommentId: String? get() = system.state.notifications.announcementReplyingCommentId()

    /**
     * With a replying id such as "c2" in state, this builds the reply command; with null, it
     * builds the plain comment command.
     */
    private fun buildCommandForSendComment(): CommandWith<PostDetailsProps.UserCommentPropsNew> {
        return if (replyingCommentId != null) {
            CommandWith(::sendCommentReply)
        } else {
            CommandWith(::sendComment)
        }
    }

    private suspend fun sendCommentReply(userComment: PostDetailsProps.UserCommentPropsNew) {
        // If the reply was canceled after the command was built, this returns without sending.
        val replyingCommentId = replyingCommentId ?: return
        // Replies to a reply are attached to the top-level parent comment
        val announcementCommentParentId =
            system.announcementComment(announcementId, replyingCommentId).parentId
        // Picks the parent when the target is itself a reply. Replying to "c5" whose parentId is
        // "c1" sends to "c1"; replying to "c1" with no parent also sends to "c1". The sent action
        // carries the same id.
        when (
            val result = system.core.networkOperations.createAnnouncementCommentReply(
                commentId = announcementCommentParentId ?: replyingCommentId,
                comment = userComment.text,
                mentions = userComment.selectedMentions
            )
        ) {
            is NetworkOperations.Result.Data -> system.core.dispatch(
                AnnouncementCommentReplySent(
                    commentId = announcementCommentParentId ?: replyingCommentId,
                    announcementId = announcementId,
                    mutationResult = result.value
                )
            )
            else -> system.core.handleErrors(result)
        }
    }

    /**
     * Posts a top-level comment on announcementId; the replying comment id is not consulted here.
     */
    private suspend fun sendComment(userComment: PostDetailsProps.UserCommentPropsNew) {
        when (
            val result = system.core.networkOperations.createAnnouncementComment(
                announcementId = announcementId,
                comment = userComment.text,
                mentions = userComment.selectedMentions
            )
        ) {
            is NetworkOperations.Result.Data -> system.core.dispatch(
                AnnouncementCommentSent(
                    announcementId = announcementId,
                    mutationResult = result.value
                )
            )
            else -> system.core.handleErrors(result)
        }
    }
}
