/*
 * Presents the comment thread of the announcement currently held in notifications state, and turns
 * user requests into dispatched actions. Every property reads state again on each access, so no
 * value is cached here. Items come from the stored comment ids, each resolved through
 * system.announcementComment for the current announcement id. Without an announcement id, items is
 * empty, and currentUserComment and replyingComment are null. In that case, loadMore and refresh
 * dispatch nothing. Paging depends on endCursor and hasNextPage in state, which the load-more
 * action is expected to advance.
 */
package com.obdavex.connect.features.comments.graph.announcements

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.comments.actions.AnnouncementCommentNotificationClicked
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReplyCanceled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsLoadMoreCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsRefreshCalled
import com.obdavex.connect.features.mentions.graph.Mentions
import com.obdavex.connect.utils.Command

class AnnouncementComments(val system: ConnectSystem) {

    val announcementId: String? get() = system.state.notifications.announcementCommentsAnnouncementId()

    val amount: Int get() = system.state.notifications.announcementCommentsAmount()

    val items: List<AnnouncementComment>
        get() = announcementId?.let { announcementId ->
            system.state.notifications.announcementComments().map {
                system.announcementComment(announcementId = announcementId, commentId = it)
            }
        }.orEmpty()

    val endCursor: String? get() = system.state.notifications.announcementCommentsEndCursor()

    val hasNextPage: Boolean get() = system.state.notifications.announcementCommentsHasNextPage()

    /**
     * Null when hasNextPage is false, so callers can hide the load-more control. The check happens
     * when the property is read, not when the command runs.
     */
    val loadMoreIfCan: Command? get() = Command(::loadMore).takeIf { hasNextPage }

    val mentions: Mentions get() = Mentions(system)

    /**
     * A new instance is created on each read, bound to the announcement id of that moment.
     */
    val currentUserComment: AnnouncementCurrentUserComment?
        get() = announcementId?.let { AnnouncementCurrentUserComment(it, system) }

    val isLoading: Boolean get() = system.state.notifications.announcementCommentsIsLoading()

    val replyingComment: AnnouncementComment? get() = announcementReplyingComment

    /**
     * Needs both an announcement id and a replying comment id in state; if either is missing, the
     * result is null.
     */
    private val announcementReplyingComment: AnnouncementComment?
        get() {
            val announcementId = announcementId ?: return null
            val announcementCommentReplyingId =
                system.state.notifications.announcementReplyingCommentId() ?: return null
            return system.announcementComment(
                announcementId = announcementId,
                commentId = announcementCommentReplyingId
            )
        }

    fun cancelReplyingComment() = system.dispatch(AnnouncementCommentReplyCanceled())

    fun openCommentsFromNotification(announcementId: String) {
        system.dispatch(AnnouncementCommentNotificationClicked(announcementId))
    }

    fun loadMore() {
        announcementId?.let {
            // Sends the cursor held at call time. A null endCursor is passed through unchanged.
            system.core.dispatch(AnnouncementCommentsLoadMoreCalled(it, endCursor))
        }
    }

    fun refresh() {
        announcementId?.let {
            system.core.dispatch(AnnouncementCommentsRefreshCalled(it))
        }
    }
}
