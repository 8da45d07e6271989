/*
 * Keeps the comment screen's state for one post as a list of comment ids, plus the total count,
 * paging cursor, loading flag and reply target. It changes only when reduce receives a comment
 * action. Loads append to the list while refreshes and post switches empty it first.
 */
package com.obdavex.connect.features.comments.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.comments.actions.PostCommentDeleted
import com.obdavex.connect.features.comments.actions.PostCommentNotificationClicked
import com.obdavex.connect.features.comments.actions.PostCommentReplyCanceled
import com.obdavex.connect.features.comments.actions.PostCommentReplySent
import com.obdavex.connect.features.comments.actions.PostCommentReplyingStarted
import com.obdavex.connect.features.comments.actions.PostCommentReplyingUserMentioned
import com.obdavex.connect.features.comments.actions.PostCommentReplyingWithMentionStarted
import com.obdavex.connect.features.comments.actions.PostCommentSent
import com.obdavex.connect.features.comments.actions.PostCommentsLoaded
import com.obdavex.connect.features.comments.actions.PostCommentsOpened
import com.obdavex.connect.features.comments.actions.PostCommentsRefreshed
import com.obdavex.connect.fragment.PostComments

class PostCommentsState(
  var postId: String? = null,
  var isLoading: Boolean = false,
  var comments: MutableList<String> = mutableListOf(),
  var commentsAmount: Int = 0,
  var endCursor: String? = null,
  var hasNextPage: Boolean = false,
  var replyingCommentId: String? = null,
  var shouldMention: Boolean = false
) : BaseState {
  override fun reduce(action: ReduxAction) {
    when (action) {
      is PostCommentsOpened -> {
        replyingCommentId = null
        // Reopening the same post keeps the ids already loaded. Only a different postId discards
        // them along with the cursor.
        if (action.postId != postId) clearComments()
        postId = action.postId
        isLoading = true
      }
      is PostCommentNotificationClicked -> {
        postId = null
        commentsAmount = 0
        replyingCommentId = null
        clearComments()
      }
      is PostCommentSent -> {
        // Because also returns the fragments, run sees null when createPostComment or fragments is
        // null. Then nothing is added and the count stays put. Otherwise the new id goes to index
        // 0, ahead of older comments.
        action.mutationResult.createPostComment?.fragments?.also {
          comments.add(0, it.postComment.id)
        }?.run { commentsAmount++ }
      }
      is PostCommentReplySent -> {
        // A sent reply raises the total but adds no id to comments, since only top-level ids are
        // kept in the list.
        replyingCommentId = null
        commentsAmount++
      }
      is PostCommentReplyingStarted -> {
        replyingCommentId = action.replyingCommentId
      }
      is PostCommentReplyingUserMentioned -> {
        shouldMention = false
      }
      is PostCommentReplyingWithMentionStarted -> {
        replyingCommentId = action.replyingCommentId
        shouldMention = true
      }
      is PostCommentReplyCanceled -> {
        replyingCommentId = null
      }
      is PostCommentsLoaded -> {
        // Unlike PostCommentsRefreshed, this appends to the existing ids, so successive pages
        // accumulate in arrival order.
        isLoading = false

        // A missing post resets the total to 0 rather than keeping the previous value.
        commentsAmount = action.queryResult.post?.commentsCount ?: 0
        addComments(action.queryResult.post?.comments?.fragments?.postComments)
      }
      is PostCommentsRefreshed -> {
        clearComments()
        isLoading = false
        commentsAmount = action.queryResult.post?.commentsCount ?: 0
        addComments(action.queryResult.post?.comments?.fragments?.postComments)
      }
      is PostCommentDeleted            -> {
        comments.remove(action.commentId)
        // The decrement happens whether or not remove found the id. Starting from 0 it goes to -1,
        // and coerceAtLeast brings it back to 0.
        commentsAmount = (--commentsAmount).coerceAtLeast(0)
      }
    }
  }

  /**
   * Adds ids in edge order. A null fragment adds nothing but still sets endCursor to null and
   * hasNextPage to false, which ends paging.
   */
  private fun addComments(postCommentsFragment: PostComments?) {
    postCommentsFragment?.edges?.forEach {
      comments.add(it.node.fragments.postComment.id)
    }
    endCursor = postCommentsFragment?.pageInfo?.fragments?.pageInfoFragment?.endCursor
    hasNextPage = postCommentsFragment?.pageInfo?.fragments?.pageInfoFragment?.hasNextPage ?: false
  }

  /**
   * Assigns a new list instead of clearing the old one, so a holder of the previous reference
   * keeps its contents. hasNextPage and commentsAmount are left unchanged.
   */
  fun clearComments() {
    endCursor = null
    comments = mutableListOf()
  }
}
