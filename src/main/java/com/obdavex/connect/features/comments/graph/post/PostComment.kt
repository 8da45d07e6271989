/*
 * Wraps one post comment that lives in the global feed state, looked up by id. Most properties are
 * getters that re-read that state on each access. Actions either dispatch actions through the
 * system or call network operations. Deletion picks the reply or top-level endpoint from parentId.
 * It dispatches the deletion only when the result is Data and sends any other result to the error
 * handler.
 */
package com.obdavex.connect.features.comments.graph.post

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.comments.actions.PostCommentDeleted
import com.obdavex.connect.features.comments.actions.PostCommentLikeCalled
import com.obdavex.connect.features.comments.actions.PostCommentReactCalled
import com.obdavex.connect.features.comments.actions.PostCommentRepliesLoadMoreCalled
import com.obdavex.connect.features.comments.actions.PostCommentReplyDeleted
import com.obdavex.connect.features.comments.actions.PostCommentReplyingStarted
import com.obdavex.connect.features.comments.actions.PostCommentReplyingUserMentioned
import com.obdavex.connect.features.comments.actions.PostCommentReplyingWithMentionStarted
import com.obdavex.connect.features.comments.actions.PostCommentsOpened
import com.obdavex.connect.features.comments.actions.PostCommentsRefreshCalled
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.network.api.feed.PostDetails
import com.obdavex.connect.utils.Command

class PostComment(
  val id: String,
  private val postId: String,
  val system: ConnectSystem
) {

  /**
   * Throws IllegalStateException when the comment is missing from feed state, so every member that
   * reads the model needs the comment to be present.
   */
  private val model: PostDetails.CommentResponse get() {
    return system.state.feed.postComment(id)
      ?: error("Didn't expect no comments in global state")
  }

  /**
   * Unlike the getters, this is read once at construction and goes stale after reactions change.
   * Construction also fails if the comment is not yet in state. reactedMembers is likewise created
   * once.
   */
  val reactionsCount = model.reactionsCount
  val parentId get() = model.parentId
  private val repliesEndCursor get() = model.repliesEndCursor
  /**
   * Builds fresh wrappers on each access, turning reply ids into comments on the same post.
   */
  val replies get() = model.replies.map { system.postComment(postId, it) }
  val repliesHasNextPage get() = model.repliesHasNextPage
  /**
   * Each mention keeps its offset and length into the text. The user is resolved through the
   * system, and the attached command opens that user.
   */
  val mentions get() = model.mentions.map {
    val mentionedUser = system.user(it.user.id)

    PostDetailsProps.MentionProps(it.offset, it.length, UserMentionProps(
      id = mentionedUser.id,
      avatar = mentionedUser.avatar,
      name = mentionedUser.fullname
    ), Command(mentionedUser::open))
  }

  val author: User get() = system.user(model.user.id)

  val text get() = model.text
  val time get() = model.insertedAt
  val post get() = system.post(postId)
  val reaction get() = model.myReaction
  val reactedMembers = PostCommentReactedMembers(postId, id, system)

  fun loadMoreSubComments() {

    // The stored end cursor lets the next page start after the last loaded reply.
    system.dispatch(
      PostCommentRepliesLoadMoreCalled(
        commentId = id,
        endCursor = repliesEndCursor
      )
    )
  }

  fun startReplying() {

    system.dispatch(
      PostCommentReplyingStarted(id)
    )
  }

  fun userMentioned() {

    system.dispatch(
      PostCommentReplyingUserMentioned()
    )
  }

  /**
   * Navigates first, then dispatches in order: comments opened with the post's current count, a
   * refresh, and replying with a mention of this comment.
   */
  fun openCommentsAndStartReplying() {

    system.core.routingOperations.run {

      openComments(CommentsType.POST)
    }

    system.dispatch(
      PostCommentsOpened(
        postId = postId,
        commentsCount = post.commentsCount
      )
    )

    system.dispatch(
      PostCommentsRefreshCalled(postId)
    )

    system.dispatch(
      PostCommentReplyingWithMentionStarted(id)
    )
  }

  fun reactWith(reaction: Reaction) {

    system.core.dispatch(
      PostCommentReactCalled(
        id = id,
        reaction = reaction
      )
    )
  }

  fun reactWithLike() {

    // Sends the comment's current reaction, whereas reactWith sends the one the caller chose.
    system.core.dispatch(
      PostCommentLikeCalled(
        id = id,
        reaction = reaction
      )
    )
  }

  suspend fun deleteComment() {

    // A non-null parentId marks a reply, which needs the reply endpoint and parentId in the
    // dispatched action.
    if (parentId != null) {

      when(val result = system.core.networkOperations.deletePostCommentReply(commentId = id)){

        is NetworkOperations.Result.Data -> {

          system.core.dispatch(
            PostCommentReplyDeleted(
              commentId = result.value.deletePostCommentReply!!.id,
              parentId = parentId!!
            )
          )
        }

        else -> system.core.handleErrors(result)
      }
    } else {

      when(val result = system.core.networkOperations.deletePostComment(commentId = id)){

        is NetworkOperations.Result.Data -> {

          // Same as the reply path, but the removal is keyed by the post rather than a parent
          // comment.
          system.core.dispatch(
            PostCommentDeleted(
              commentId = result.value.deletePostComment!!.id,
              postId = postId
            )
          )
        }

        else -> system.core.handleErrors(result)
      }
    }
  }
}
