/*
 * Wraps one event comment or reply as a view over global state. Each property except
 * reactionsCount reads the current PostDetails.CommentResponse from system.state on every access,
 * so values follow state changes without rebuilding the object. Replies, author, mentions and
 * event are looked up by id through system. User actions become dispatched actions. deleteComment
 * calls the network first and dispatches only after a Data result.
 */
package com.obdavex.connect.features.comments.graph.events

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.comments.actions.EventCommentDeleted
import com.obdavex.connect.features.comments.actions.EventCommentLikeCalled
import com.obdavex.connect.features.comments.actions.EventCommentReactCalled
import com.obdavex.connect.features.comments.actions.EventCommentRepliesLoadMoreCalled
import com.obdavex.connect.features.comments.actions.EventCommentReplyDeleted
import com.obdavex.connect.features.comments.actions.EventCommentReplyingUserMentioned
import com.obdavex.connect.features.comments.actions.EventCommentReplyingWithMentionStarted
import com.obdavex.connect.features.comments.actions.EventCommentsOpened
import com.obdavex.connect.features.comments.actions.EventCommentsRefreshCalled
import com.obdavex.connect.features.comments.actions.EventCommentsReplyCalled
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.network.api.feed.PostDetails
import com.obdavex.connect.utils.Command

class EventComment(
  private val eventId: String,
  val id: String,
  val system: ConnectSystem
) {

  /**
   * Looked up again on every access, and throws IllegalStateException if state holds no comment
   * for this id.
   */
  private val model: PostDetails.CommentResponse
    get() = system.state.events.eventComment(id) ?: error("Didn't expect no comments in global state")

  // Captured once when the comment object is created.
  val reactionsCount = model.reactionsCount

  val parentId: String?
    get() = model.parentId

  /**
   * Each reply entry in the model is turned into an EventComment through system.eventComment,
   * sharing this comment's eventId.
   */
  val replies: List<EventComment>
    get() = model.replies.map { system.eventComment(eventId, it) }

  private val repliesEndCursor: String?
    get() = model.repliesEndCursor

  val repliesHasNextPage: Boolean
    get() = model.repliesHasNextPage

  /**
   * Resolves each mention's user from system by id. Offset and length are copied unchanged, and
   * openProfile wraps that user's open method as a Command.
   */
  val mentions: List<PostDetailsProps.MentionProps>
    get() = model.mentions.map { mention ->
      val user = system.user(mention.user.id)
      PostDetailsProps.MentionProps(
        offset = mention.offset,
        length = mention.length,
        userMentionProps = UserMentionProps(user.id, user.avatar, user.fullname),
        openProfile = Command(user::open)
      )
    }

  val author: User
    get() = system.user(model.user.id)

  val text: String
    get() = model.text

  val time: String
    get() = model.insertedAt

  val event: Event
    get() = system.event(eventId)

  val reaction: Reaction?
    get() = model.myReaction

  val reactedMembers = EventCommentReactedMembers(eventId, id, system)

  fun reactWith(reaction: Reaction) = system.core.dispatch(EventCommentReactCalled(id, reaction))

  /**
   * Sends the current reaction along with the like action; it is null when model.myReaction is
   * null.
   */
  fun reactWithLike() = system.core.dispatch(EventCommentLikeCalled(id, reaction))

  /**
   * Sends the stored replies end cursor, which may be null, so the next page follows the replies
   * already loaded.
   */
  fun loadMoreSubComments() = system.dispatch(EventCommentRepliesLoadMoreCalled(
    commentId = id,
    endCursor = repliesEndCursor
  ))

  fun startReplying() = system.core.dispatch(EventCommentsReplyCalled(id))

  fun userMentioned() = system.dispatch(EventCommentReplyingUserMentioned())

  /**
   * Runs in this order: the comments screen is opened, its state is set up with the event's
   * comment count, a refresh is requested, and then replying to this comment is started.
   */
  fun openCommentsAndStartReplying() {
    system.core.routingOperations.openComments(CommentsType.EVENT)
    system.dispatch(EventCommentsOpened(eventId, event.commentsCount))
    system.dispatch(EventCommentsRefreshCalled(eventId))
    system.dispatch(EventCommentReplyingWithMentionStarted(id))
  }

  /**
   * Deletes comment or subcomment [EventComment].
   */
  suspend fun deleteComment() {
    // A non-null parentId marks a reply, which uses the reply delete call and reports the deletion
    // against its parent. Top-level comments use the comment delete call.
    if (parentId != null) {
      val result = system.core.networkOperations.deleteEventCommentReply(id)
      if (result is NetworkOperations.Result.Data) {
        // The id comes from the response rather than from this object, and the !! throws if the
        // response has no deleteEventCommentReply.
        val deletedId = result.value.deleteEventCommentReply!!.id
        system.core.dispatch(EventCommentReplyDeleted(deletedId, parentId = parentId!!))
      } else {
        // Any non-Data result goes to the shared error handler, and no action is dispatched.
        system.core.handleErrors(result)
      }
    } else {
      val result = system.core.networkOperations.deleteEventComment(id)
      if (result is NetworkOperations.Result.Data) {
        system.core.dispatch(EventCommentDeleted(id, eventId))
        // Only top-level deletions reload the event's comments after the deletion action; the
        // reply branch does not.
        event.refreshAndLoadComments()
      } else {
        system.core.handleErrors(result)
      }
    }
  }
}
