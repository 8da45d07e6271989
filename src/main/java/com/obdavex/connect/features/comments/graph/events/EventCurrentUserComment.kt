/*
 * Sends the current user's comment on an event, either as a new top-level comment or as a reply,
 * depending on whether shared state holds the id of a comment being replied to. The branch is
 * chosen when a command is built. On success the matching action is dispatched. Otherwise the
 * result goes to the system's error handling.
 */
package com.obdavex.connect.features.comments.graph.events

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.comments.actions.EventCommentReplySent
import com.obdavex.connect.features.comments.actions.EventCommentSent
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.utils.CommandWith

class EventCurrentUserComment(
  val eventId: String,
  private val system: ConnectSystem
) {

  /**
   * Resolved through the system on every access, not cached.
   */
  val event: Event get() = system.event(eventId)

  /**
   * Re-read from shared state on every access. Null means no reply is in progress.
   */
  private val replyingCommentId: String? get() = system.state.events.eventReplyingCommentId()

  /**
   * A new command is built on every read, so the choice always follows the state at the moment it
   * is read.
   */
  val sendCommentIfCan: CommandWith<PostDetailsProps.UserCommentPropsNew> get() {

    return buildCommandForSendComment()
  }

  private fun buildCommandForSendComment(): CommandWith<PostDetailsProps.UserCommentPropsNew> {

    // The branch is fixed when the command is built. If the replying id is cleared before it runs,
    // sendCommentReply returns without doing anything.
    return if(replyingCommentId != null) {

      CommandWith(::sendCommentReply)
    } else {

      CommandWith(::sendComment)
    }
  }

  private suspend fun sendCommentReply(userComment: PostDetailsProps.UserCommentPropsNew) {

    // The snapshot keeps the lookup, the request and the dispatch on one id, even if state changes
    // while the call is suspended.
    val replyingCommentIdSnapshot = this.replyingCommentId ?: return
    val parentCommentId = system.eventComment(eventId, replyingCommentIdSnapshot).parentId

    // Replies attach to the top of the thread. Replying to B, whose parentId is A, posts under A.
    // Replying to A, whose parentId is null, also posts under A.
    val result = system.core.networkOperations.createEventCommentReply(parentCommentId ?: replyingCommentIdSnapshot, userComment.text, userComment.selectedMentions)

    if (result is NetworkOperations.Result.Data) {
      system.core.dispatch(
        EventCommentReplySent(
          commentId = parentCommentId ?: replyingCommentIdSnapshot,
          eventId = eventId,
          mutationResult = result.value
        )
      )
    } else {
      system.core.handleErrors(result)
    }
  }

  private suspend fun sendComment(userComment: PostDetailsProps.UserCommentPropsNew) {

    when(val result = system.core.networkOperations.createEventComment(eventId, userComment.text, userComment.selectedMentions)) {

      is NetworkOperations.Result.Data -> {

        system.core.dispatch(
          EventCommentSent(
            eventId = eventId,
            mutationResult = result.value
          )
        )

        // Only the top-level path refreshes the event and its comments afterwards.
        event.refreshAndLoadComments()
      }

      else -> system.core.handleErrors(result)
    }
  }
}
