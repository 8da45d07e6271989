/*
 * Keeps the comment ids, total and paging cursor for one event as a mutable state that reduce
 * updates in place for each action. It follows the same load, refresh, send and delete rules as
 * the announcement comments. It also tracks a shouldMention flag, which one reply action sets and
 * the mention action clears. Opening another event or refreshing clears the list first, while a
 * load appends a page to the ids already held.
 */
package com.obdavex.connect.features.comments.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.comments.actions.EventCommentDeleted
import com.obdavex.connect.features.comments.actions.EventCommentNotificationClicked
import com.obdavex.connect.features.comments.actions.EventCommentReplyCanceled
import com.obdavex.connect.features.comments.actions.EventCommentReplySent
import com.obdavex.connect.features.comments.actions.EventCommentReplyingUserMentioned
import com.obdavex.connect.features.comments.actions.EventCommentReplyingWithMentionStarted
import com.obdavex.connect.features.comments.actions.EventCommentSent
import com.obdavex.connect.features.comments.actions.EventCommentsLoaded
import com.obdavex.connect.features.comments.actions.EventCommentsOpened
import com.obdavex.connect.features.comments.actions.EventCommentsRefreshed
import com.obdavex.connect.features.comments.actions.EventCommentsReplyCalled
import com.obdavex.connect.fragment.EventComments

class EventCommentsState(
  var eventId: String? = null,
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
      is EventCommentsOpened -> {
        replyingCommentId = null
        // Checked before eventId is overwritten, so reopening the same event keeps its ids and a
        // different event starts empty.
        if (action.eventId != eventId) clearComments()
        eventId = action.eventId
        isLoading = true
      }
      is EventCommentsReplyCalled -> {
        // Only the reply target is set here; shouldMention keeps whatever value it had.
        replyingCommentId = action.replyingCommentId
      }
      is EventCommentReplyingWithMentionStarted -> {
        replyingCommentId = action.replyingCommentId
        // Stays true until EventCommentReplyingUserMentioned; sending, cancelling, opening and the
        // notification all leave it set.
        shouldMention = true
      }
      is EventCommentReplyingUserMentioned -> {
        shouldMention = false
      }
      is EventCommentReplySent -> {
        replyingCommentId = null
        // The total rises, but no reply id is stored, so the count can exceed comments.size.
        commentsAmount++
      }
      is EventCommentReplyCanceled -> {
        replyingCommentId = null
      }
      is EventCommentsLoaded -> {
        isLoading = false
        commentsAmount = action.queryResult.event?.commentsCount ?: 0
        // Appends without clearing, so successive loads build the list page by page.
        addEventComments(action.queryResult.event?.comments?.fragments?.eventComments)
      }
      is EventCommentsRefreshed -> {
        clearComments()
        isLoading = false
        commentsAmount = action.queryResult.event?.commentsCount ?: 0
        addEventComments(action.queryResult.event?.comments?.fragments?.eventComments)
      }
      is EventCommentSent -> {
        // If the mutation returned no comment, nothing changes.
        action.mutationResult.createEventComment?.fragments?.let {
          // Index 0 places the new comment ahead of every paged id.
          comments.add(0, it.eventComment.id)
          commentsAmount++
        }
      }
      is EventCommentDeleted -> {
        comments.remove(action.commentId)
        // Floors at 0 so a delete on an empty count gives 0; only the first matching id is
        // removed, and an absent id leaves the list as it is.
        commentsAmount = (commentsAmount - 1).coerceAtLeast(0)
      }
      is EventCommentNotificationClicked -> {
        // shouldMention and isLoading are not reset here.
        eventId = null
        commentsAmount = 0
        replyingCommentId = null
        clearComments()
      }
    }
  }

  /**
   * Adds edge ids in server order, then overwrites the cursor; a null fragment adds no ids and
   * sets endCursor to null and hasNextPage to false.
   */
  private fun addEventComments(
    eventCommentsFragment: EventComments?
  ) {
    eventCommentsFragment?.edges?.forEach {
      comments.add(it.node.fragments.eventComment.id)
    }

    val pageInfo = eventCommentsFragment?.pageInfo?.fragments?.pageInfoFragment
    endCursor = pageInfo?.endCursor
    hasNextPage = pageInfo?.hasNextPage ?: false
  }

  /**
   * Swaps in a new list rather than emptying the old one, and leaves commentsAmount untouched.
   */
  private fun clearComments() {
    comments = mutableListOf()
    endCursor = null
    hasNextPage = false
  }
}
