/*
 * Keeps the comment list for one announcement as a mutable state object that reduce changes in
 * place for each incoming action. Comments are held only as ids, in page order, with a newly sent
 * comment put at the front. commentsAmount is a separate total taken from the server and then
 * adjusted locally on send, reply and delete. Opening a different announcement or refreshing
 * clears the list and paging cursor, while a plain load appends to whatever is already held.
 */
package com.obdavex.connect.features.comments.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.comments.actions.AnnouncementCommentDeleted
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReplyCanceled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReplySent
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReplyingStarted
import com.obdavex.connect.features.comments.actions.AnnouncementCommentSent
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsLoaded
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsOpened
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsRefreshed
import com.obdavex.connect.features.comments.actions.PostCommentNotificationClicked
import com.obdavex.connect.fragment.AnnouncementComments

class AnnouncementCommentsState(
  var announcementId: String? = null,
  var isLoading: Boolean = true,
  var comments: MutableList<String> = mutableListOf(),
  var commentsAmount: Int = 0,
  var endCursor: String? = null,
  var hasNextPage: Boolean = false,
  var replyingCommentId: String? = null
) : BaseState {
  override fun reduce(action: ReduxAction) {
    when (action) {
      is AnnouncementCommentsOpened -> {
        replyingCommentId = null
        // The id is compared before it is overwritten, so reopening the same announcement keeps
        // the loaded ids and a new id starts empty.
        if (action.announcementId != announcementId) clearComments()
        this.announcementId = action.announcementId
        isLoading = true
      }
      is AnnouncementCommentReplyingStarted -> {
        replyingCommentId = action.replyingCommentId
      }
      is AnnouncementCommentReplySent -> {
        replyingCommentId = null
        // A reply raises the total but adds no id to comments, so commentsAmount can exceed
        // comments.size.
        commentsAmount++
      }
      is AnnouncementCommentReplyCanceled -> {
        replyingCommentId = null
      }
      is AnnouncementCommentsLoaded -> {
        isLoading = false
        // If the announcement or its count is absent, the total falls back to 0.
        commentsAmount = action.queryResult.announcement?.commentsCount ?: 0
        // No clear happens first, so this appends to the ids already held, as a next page would.
        addComments(action.queryResult.announcement?.comments?.fragments?.announcementComments)
      }
      is AnnouncementCommentsRefreshed -> {
        clearComments()
        isLoading = false
        commentsAmount = action.queryResult.announcement?.commentsCount ?: 0
        addComments(action.queryResult.announcement?.comments?.fragments?.announcementComments)
      }
      is AnnouncementCommentSent -> {
        // If the mutation returned no comment, neither the list nor the count changes.
        action.mutationResult.createAnnouncementComment?.fragments?.let {
          comments.add(0, it.announcementComment.id)
          commentsAmount++
        }
      }
      is AnnouncementCommentDeleted -> {
        comments.remove(action.commentId)
        // The count stops at 0, so 0 stays 0 rather than becoming -1; remove drops only the first
        // matching id and does nothing if the id is absent.
        commentsAmount = (commentsAmount - 1).coerceAtLeast(0)
      }
      is PostCommentNotificationClicked -> {
        // Every field except isLoading goes back to its empty value.
        announcementId = null
        commentsAmount = 0
        replyingCommentId = null
        clearComments()
      }
    }
  }

  /**
   * Appends each edge's id in order, then replaces the cursor; null data adds nothing but still
   * resets endCursor to null and hasNextPage to false.
   */
  private fun addComments(
    commentsData: AnnouncementComments?
  ) {
    commentsData?.edges?.forEach {
      comments.add(it.node.fragments.announcementComment.id)
    }

    val pageInfo = commentsData?.pageInfo?.fragments?.pageInfoFragment
    endCursor = pageInfo?.endCursor
    hasNextPage = pageInfo?.hasNextPage ?: false
  }

  /**
   * A new list is assigned instead of clearing the old one, so a reference taken earlier keeps its
   * old contents; commentsAmount is left unchanged.
   */
  fun clearComments() {
    comments = mutableListOf()
    endCursor = null
    hasNextPage = false
  }
}
