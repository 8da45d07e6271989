/*
 * Sends the current user's text and selected mentions to the network as either a new comment or a
 * reply on a post. On a data result it dispatches a sent action, and any other result goes to
 * handleErrors. Whether a reply or a top-level comment is sent is fixed when sendCommentIfCan is
 * read, based on whether state holds a replying comment id. sendCommentReply checks that id again
 * when it runs and returns silently if it has been cleared in the meantime.
 */
package com.obdavex.connect.features.comments.graph.post

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.comments.actions.PostCommentReplySent
import com.obdavex.connect.features.comments.actions.PostCommentSent
import com.obdavex.connect.features.post_details.graph.Post
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.utils.CommandWith

class PostCurrentUserComment(
  val postId: String,
  private val system: ConnectSystem
) {

  private val replyingCommentId: String?
    get() = system.state.feed.postCommentsReplyingCommentId()

  /**
   * Each read builds a new command, so read it again after the replying state changes.
   */
  val sendCommentIfCan get() = buildCommandForSendComment()

  val post: Post get() = system.post(postId)

  private fun buildCommandForSendComment(): CommandWith<PostDetailsProps.UserCommentPropsNew> {
    return if (replyingCommentId != null) {
      CommandWith(this::sendCommentReply)
    } else {
      CommandWith(this::sendComment)
    }
  }

  private suspend fun sendCommentReply(userComment: PostDetailsProps.UserCommentPropsNew) {
    // The replying id can be cleared between building the command and running it, and in that case
    // nothing is sent.
    val replyingCommentId = replyingCommentId ?: return
    // A reply to a nested reply is attached to that reply's parent comment
    val commentId = system.postComment(postId, replyingCommentId).parentId
    // The resolved target is used for both the request and the dispatched action, so state updates
    // the same thread the server attached the reply to; for example, replying to top-level comment
    // C, whose parentId is null, targets C itself.
    when (
      val response = system.core.networkOperations.createPostCommentReply(
          commentId ?: replyingCommentId,
          userComment.text,
          userComment.selectedMentions
      )
    ) {
      is NetworkOperations.Result.Data -> {
        val action = PostCommentReplySent(
            commentId ?: replyingCommentId,
            postId,
            response.value
        )
        system.core.dispatch(action)
      }
      else -> system.core.handleErrors(response)
    }
  }

  private suspend fun sendComment(userComment: PostDetailsProps.UserCommentPropsNew) {
    when (
      val response = system.core.networkOperations.createPostComment(
          postId,
          userComment.text,
          userComment.selectedMentions
      )
    ) {
      is NetworkOperations.Result.Data -> {
        // The network name falls back to "friends" when the post's audience has no network.
        val action = PostCommentSent(
            postId = postId,
            networkName = post.audience.network?.name ?: "friends",
            mutationResult = response.value
        )
        system.core.dispatch(action)
      }
      else -> system.core.handleErrors(response)
    }
  }
}
