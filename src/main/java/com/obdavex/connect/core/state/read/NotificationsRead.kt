/*
 * Read-only queries over the shared State for the notifications list, the announcements list,
 * announcement comments and the opened announcement. The list states keep only ordered ids, while
 * the objects live in global maps keyed by id, so callers turn ids into objects through
 * notification, announcement or announcementComment. Each list pages by an end cursor paired with
 * a has-next-page flag.
 */
package com.obdavex.connect.core.state.read

import com.obdavex.connect.core.state.State
import com.obdavex.connect.data.NotificationResponse
import com.obdavex.connect.features.announcements.data.AnnouncementResponse
import com.obdavex.connect.network.api.feed.PostDetails

class NotificationsRead(private val state: State) {

    // Notifications
    fun allNotifications(): List<NotificationResponse> {
        // mapNotNull drops ids that have no entry in the global map, so the result can be shorter
        // than allNotificationsIds; ids a, b, c with only a and c stored give two items, still in
        // id order.
        return state.notificationsState.ids.mapNotNull {
            state.globalNotificationsState.notifications[it]
        }
    }

    fun allNotificationsIds(): ArrayList<String> {
        return state.notificationsState.ids
    }

    /**
     * Returns null when no notification is stored under the given id.
     */
    fun notification(id: String?): NotificationResponse? {
        return state.globalNotificationsState.notifications[id]
    }

    fun isLoading(): Boolean {
        return state.notificationsState.isLoading
    }

    fun isNoConnection(): Boolean {
        return state.notificationsState.isNoConnection
    }

    /**
     * The end cursor and hasNextPage together say where the next page of notifications starts and
     * whether there is one.
     */
    fun endCursor(): String? {
        return state.notificationsState.endCursor
    }

    fun hasNextPage(): Boolean {
        return state.notificationsState.hasNextPage
    }

    fun notificationsTabPosition(): Int {
        return state.notificationsState.tabPosition
    }

    // Announcements
    fun announcementsIds(): ArrayList<String> {
        return state.announcementsState.ids
    }

    fun announcementsIsLoading(): Boolean {
        return state.announcementsState.isLoading
    }

    fun announcementsEndCursor(): String? {
        return state.announcementsState.endCursor
    }

    fun announcementsHasNextPage(): Boolean {
        return state.announcementsState.hasNextPage
    }

    /**
     * Looks up an id taken from announcementsIds in the global announcement map and returns null
     * when it is not there.
     */
    fun announcement(id: String?): AnnouncementResponse? {
        return state.globalAnnouncementsState.announcements[id]
    }

    /**
     * announcementCommentsState describes one comment thread: this id names the announcement it
     * belongs to, and replyingCommentId is the comment being answered, if any.
     */
    fun announcementCommentsAnnouncementId(): String? {
        return state.announcementCommentsState.announcementId
    }

    fun announcementReplyingCommentId(): String? {
        return state.announcementCommentsState.replyingCommentId
    }

    fun announcementCommentsIsLoading(): Boolean {
        return state.announcementCommentsState.isLoading
    }

    fun announcementCommentsAmount(): Int {
        return state.announcementCommentsState.commentsAmount
    }

    fun announcementCommentsEndCursor(): String? {
        return state.announcementCommentsState.endCursor
    }

    fun announcementCommentsHasNextPage(): Boolean {
        return state.announcementCommentsState.hasNextPage
    }

    /**
     * Holds comment ids only; resolve each one with announcementComment, which reads the global
     * comment map rather than the announcement state.
     */
    fun announcementComments(): List<String> {
        return state.announcementCommentsState.comments
    }

    fun announcementComment(id: String): PostDetails.CommentResponse? {
        return state.globalCommentsState.comments[id]
    }

    /**
     * Comes from announcementDetailsState, so it can differ from
     * announcementCommentsAnnouncementId, which the comments state keeps.
     */
    fun currentAnnouncementId(): String? {
        return state.announcementDetailsState.currentlyOpenedAnnouncementId
    }
}
