/*
 * Gives a read-only view of the post-comments screen over feed state, plus dispatchers for its
 * user actions. Every property recomputes from system.state on each access, so nothing is cached
 * here. The current postId gates items, currentUserComment, the replying comment, refresh and
 * loadMore. While postId is null, these return empty or null, or do nothing.
 */
package com.obdavex.connect.features.comments.graph.post

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.comments.actions.PostCommentNotificationClicked
import com.obdavex.connect.features.comments.actions.PostCommentReplyCanceled
import com.obdavex.connect.features.comments.actions.PostCommentsLoadMoreCalled
import com.obdavex.connect.features.comments.actions.PostCommentsRefreshCalled
import com.obdavex.connect.features.mentions.graph.Mentions
import com.obdavex.connect.utils.Command

class PostComments(
  val system: ConnectSystem
) {

  val isLoading: Boolean
    get() = system.state.feed.postCommentsIsLoading()

  val postId: String?
    get() = system.state.feed.postCommentsPostId()

  val amount: Int
    get() = system.state.feed.postCommentsAmount()

  val items: List<PostComment>
    get() {
      val postId = postId
      return if (postId != null) {
        // Each comment id from feed state is resolved to a PostComment for the current post.
        system.state.feed.postComments().map { system.postComment(postId, it) }
      } else {
        emptyList()
      }
    }

  val endCursor: String?
    get() = system.state.feed.postCommentsEndCursor()

  val hasNextPage: Boolean
    get() = system.state.feed.postCommentsHasNextPage()

  val loadMoreIfCan: Command?
    get() {
      // When there is no next page this is null, so the UI has no pagination command to run.
      return if (hasNextPage) Command(this::loadMore) else null
    }

  /**
   * Builds a new Mentions instance on every read.
   */
  val mentions: Mentions
    get() = Mentions(system)

  val currentUserComment: PostCurrentUserComment?
    get() {
      val postId = postId
      return if (postId != null) {
        // Built fresh on each read, so it always reflects the current post id.
        PostCurrentUserComment(postId, system)
      } else {
        null
      }
    }

  val replyingComment: PostComment?
    get() = postReplyingComment

  val shouldMentionReplyingUser: Boolean
    get() = system.state.feed.postCommentsShouldMentionReplying()

  fun cancelReplyingComment() {
    system.dispatch(PostCommentReplyCanceled())
  }

  fun openCommentsFromNotification(postId: String) {
    system.dispatch(PostCommentNotificationClicked(postId))
  }

  fun refresh() {
    val postId = postId
    if (postId != null) {
      system.dispatch(
          PostCommentsRefreshCalled(postId)
      )
    }
  }

  fun loadMore() {
    val postId = postId
    if (postId != null) {
      // The cursor may be null, for example before any page has loaded, and it is sent unchanged.
      val endCursor = endCursor
      system.dispatch(
          PostCommentsLoadMoreCalled(postId, endCursor)
      )
    }
  }

  private val postReplyingComment: PostComment?
    get() {
      val postId = postId
      val commentId = system.state.feed.postCommentsReplyingCommentId()
      // A PostComment is resolved only when both the post id and the replying comment id are
      // present in state.
      return if (postId != null && commentId != null) {
        system.postComment(postId, commentId)
      } else {
        null
      }
    }
}
