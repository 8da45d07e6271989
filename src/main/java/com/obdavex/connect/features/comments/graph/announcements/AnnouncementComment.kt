/*
 * Gives a live view of one announcement comment. Most properties look the comment up by id in
 * system.state.notifications on every access, so they follow the current global state. Replies and
 * the author resolve back through system into other graph objects. Reacting, loading more replies
 * and starting a reply only dispatch Redux actions. deleteComment is a suspend call that goes to
 * the network first and dispatches only on a Data result; any other result goes to handleErrors.
 */
package com.obdavex.connect.features.comments.graph.announcements

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.announcements.graph.Announcement
import com.obdavex.connect.features.comments.actions.AnnouncementCommentDeleted
import com.obdavex.connect.features.comments.actions.AnnouncementCommentLikeCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReactCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentRepliesLoadMoreCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReplyDeleted
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReplyingStarted
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.network.api.feed.PostDetails
import com.obdavex.connect.utils.Command

class AnnouncementComment(private val announcementId: String, val id: String, val system: ConnectSystem) {

    /**
     * Throws IllegalStateException through error() when the comment is not in state, so every
     * getter and the constructor need the comment to be present.
     */
    private fun getModel(): PostDetails.CommentResponse {
        return system.state.notifications.announcementComment(id)
            ?: error("Didn't expect no comments in global state")
    }

    val parentId: String?
        get() = getModel().parentId

    /**
     * Unlike the other properties, this is read once at construction, so it does not follow later
     * changes in state.
     */
    val reactionsCount: Int = getModel().reactionsCount

    /**
     * Offset and length are copied unchanged. openProfile captures the resolved user, so the
     * command opens the profile of the person mentioned.
     */
    val mentions: List<PostDetailsProps.MentionProps>
        get() = getModel().mentions.map {
            val user = system.user(it.user.id)
            PostDetailsProps.MentionProps(
                offset = it.offset,
                length = it.length,
                userMentionProps = UserMentionProps(id = user.id, avatar = user.avatar, name = user.fullname),
                openProfile = Command { user.open() },
            )
        }

    /**
     * Each reply is turned back into an AnnouncementComment under the same announcement, so
     * replies expose the same API as top-level comments.
     */
    val replies: List<AnnouncementComment>
        get() = getModel().replies.map { system.announcementComment(announcementId, it) }

    private val repliesEndCursor: String?
        get() = getModel().repliesEndCursor

    val repliesHasNextPage: Boolean
        get() = getModel().repliesHasNextPage

    val author: User
        get() = system.user(getModel().user.id)

    val text: String
        get() = getModel().text

    val time: String
        get() = getModel().insertedAt

    val announcement: Announcement
        get() = system.announcement(announcementId)

    val reaction: Reaction?
        get() = getModel().myReaction

    val reactedMembers = AnnouncementCommentReactedMembers(announcementId, id, system)

    fun reactWith(reaction: Reaction) {
        system.core.dispatch(AnnouncementCommentReactCalled(id, reaction))
    }

    fun reactWithLike() {
        // Sends the current reaction, read at call time and possibly null, together with the like
        // request.
        system.core.dispatch(AnnouncementCommentLikeCalled(id, reaction))
    }

    fun loadMoreSubComments() {
        // Dispatches through system rather than system.core and passes the stored end cursor,
        // which may be null.
        system.dispatch(AnnouncementCommentRepliesLoadMoreCalled(id, repliesEndCursor))
    }

    fun startReplying() {
        system.core.dispatch(AnnouncementCommentReplyingStarted(id))
    }

    suspend fun deleteComment() {
        // A non-null parentId marks a reply. Replies use the reply-delete call and report their
        // parent id; top-level comments report the announcement id.
        if (parentId != null) {
            when (val deletedAnnouncementCommentResults = system.core.networkOperations.deleteAnnouncementCommentReply(id)) {
                is NetworkOperations.Result.Data -> {
                    // Even on a Data result, the !! throws NullPointerException if the response
                    // has no deleteAnnouncementCommentReply.
                    val deleteAnnouncementCommentReply = deletedAnnouncementCommentResults.value.deleteAnnouncementCommentReply!!
                    // parentId is a getter, so it is read from state again after the suspend call
                    // and needs !!. The deleted id comes from the response, not from this object.
                    system.core.dispatch(AnnouncementCommentReplyDeleted(deleteAnnouncementCommentReply.id, parentId!!))
                }
                else -> {
                    // Nothing is dispatched on this path.
                    system.core.handleErrors(deletedAnnouncementCommentResults)
                }
            }
        } else {
            when (val deletedAnnouncementCommentResults = system.core.networkOperations.deleteAnnouncementComment(id)) {
                is NetworkOperations.Result.Data -> {
                    system.core.dispatch(AnnouncementCommentDeleted(id, announcementId))
                }
                else -> {
                    system.core.handleErrors(deletedAnnouncementCommentResults)
                }
            }
        }
    }
}
