/*
 * Turns announcement-comment actions into network calls and follow-up actions. Each handler
 * launches a coroutine on the IO dispatcher and calls core.networkOperations. A data result is
 * dispatched as a new action, and any other result goes to core.handleErrors. AnnouncementLoaded
 * leads to AnnouncementCommentsOpened and then a refresh. A notification click therefore runs
 * through getAnnouncement and AnnouncementLoaded, then back into this middleware. The jobForDelays
 * field is shared across like taps so that only the newest pending request survives. Requests run
 * in separate coroutines, so their result actions can reach the store in any order.
 */
package com.obdavex.connect.features.comments.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.comments.actions.AnnouncementCommentLikeCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentNotificationClicked
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReactCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReacted
import com.obdavex.connect.features.comments.actions.AnnouncementCommentRepliesLoadMoreCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentRepliesLoaded
import com.obdavex.connect.features.comments.actions.AnnouncementCommentUnreacted
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsLoadMoreCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsLoaded
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsOpened
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsRefreshCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsRefreshed
import com.obdavex.connect.features.comments.actions.AnnouncementLoaded
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.features.reacted_members.graph.Reaction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnnouncementCommentsMiddleware(val core: Core) : ReduxMiddleware() {
  override fun apply(action: ReduxAction) {
    when (action) {
      is AnnouncementLoaded -> {
        // If the announcement or its fragment is null, the let block is skipped and neither action
        // is dispatched.
        action.queryResult.announcement?.fragments?.announcementFragment?.let {
          core.dispatch(
              AnnouncementCommentsOpened(
                  announcementId = it.id,
                  commentsCount = it.commentsCount
              )
          )
          // The refresh goes through dispatch, not a direct call, so it re-enters apply and
          // reaches refresh() via the AnnouncementCommentsRefreshCalled branch.
          core.dispatch(AnnouncementCommentsRefreshCalled(announcementId = it.id))
        }
      }
      is AnnouncementCommentsRefreshCalled -> refresh(action)
      is AnnouncementCommentsLoadMoreCalled -> loadMore(action)
      is AnnouncementCommentRepliesLoadMoreCalled -> loadMoreCommentReplies(action)
      is AnnouncementCommentReactCalled -> react(action)
      is AnnouncementCommentNotificationClicked -> {
        // The comments screen is opened at once, before the fetch below finishes. The screen's
        // content arrives later through AnnouncementLoaded.
        core.routingOperations.openComments(commentsType = CommentsType.ANNOUNCEMENT)
        launch(Dispatchers.IO) {
          when (val result = core.networkOperations.getAnnouncement(id = action.id)) {
            is NetworkOperations.Result.Data -> {
              // A data result whose announcement is null counts as not found, and the user is sent
              // to the 404 screen instead.
              if (result.value.announcement != null) {
                core.dispatch(
                    AnnouncementLoaded(
                        queryResult = result.value
                    )
                )
              } else {
                core.routingOperations.open404()
              }
            }
            else -> core.handleErrors(result = result)
          }
        }
      }
      is AnnouncementCommentLikeCalled -> {
        // Debounce rapid taps: only the last like/unlike within the delay is sent
        jobForDelays?.cancel()
        // Each tap cancels the previous pending job before this one is stored, so within the delay
        // only the last action's id and reaction are used.
        jobForDelays = launch(Dispatchers.IO) {
          delay(SEARCH_DELAY_MILLIS)
          // A null reaction means the comment is not yet reacted to, so the tap adds a like. Any
          // existing reaction, not only a like, leads to unlike.
          if (action.reaction == null) {
            like(action)
          } else {
            unlike(action)
          }
        }
      }
    }
  }

  fun react(action: AnnouncementCommentReactCalled) {
    launch(Dispatchers.IO) {
      // Unlike the like toggle, this sends the caller's chosen reaction straight away, with no
      // delay or cancellation.
      when (val result = core.networkOperations.reactAnnouncementComment(id = action.id, reaction = action.reaction)) {
        is NetworkOperations.Result.Data -> core.dispatch(AnnouncementCommentReacted(mutationResult = result.value))
        else -> core.handleErrors(result = result)
      }
    }
  }

  fun like(action: AnnouncementCommentLikeCalled) {
    launch(Dispatchers.IO) {
      when (val result = core.networkOperations.reactAnnouncementComment(id = action.id, reaction = Reaction.LIKE)) {
        is NetworkOperations.Result.Data -> core.dispatch(AnnouncementCommentReacted(mutationResult = result.value))
        else -> core.handleErrors(result = result)
      }
    }
  }

  fun unlike(action: AnnouncementCommentLikeCalled) {
    launch(Dispatchers.IO) {
      // No reaction is passed, so the request removes the current reaction by comment id alone.
      // The result is dispatched as AnnouncementCommentUnreacted rather than Reacted.
      when (val result = core.networkOperations.unreactAnnouncementComment(id = action.id)) {
        is NetworkOperations.Result.Data -> core.dispatch(AnnouncementCommentUnreacted(mutationResult = result.value))
        else -> core.handleErrors(result = result)
      }
    }
  }

  private fun loadMoreCommentReplies(action: AnnouncementCommentRepliesLoadMoreCalled) {
    launch(Dispatchers.IO) {
      // Replies are paged per comment, using the comment's own end cursor. That cursor is separate
      // from the top-level comments cursor.
      when (val result = core.networkOperations.announcementCommentReplies(
          commentId = action.commentId,
          repliesEndCursor = action.endCursor
      )) {
        is NetworkOperations.Result.Data -> {
          core.dispatch(
              AnnouncementCommentRepliesLoaded(
                  queryResult = result.value
              )
          )
        }
        else -> core.handleErrors(result = result)
      }
    }
  }

  fun loadMore(action: AnnouncementCommentsLoadMoreCalled) {
    launch(Dispatchers.IO) {
      // Requests the next 30 comments after action.endCursor. The page is dispatched as
      // AnnouncementCommentsLoaded so the store can tell it apart from a refresh.
      when (val result = core.networkOperations.getAnnouncementComments(announcementId = action.announcementId, first = 30, next = action.endCursor)) {
        is NetworkOperations.Result.Data -> core.dispatch(
            AnnouncementCommentsLoaded(
                queryResult = result.value
            )
        )
        else -> core.handleErrors(result = result)
      }
    }
  }

  fun refresh(action: AnnouncementCommentsRefreshCalled) {
    launch(Dispatchers.IO) {
      // A null next cursor asks for the first 30 comments. The result is dispatched as
      // AnnouncementCommentsRefreshed, a different action from the one loadMore sends.
      when (val result = core.networkOperations.getAnnouncementComments(announcementId = action.announcementId, first = 30, next = null)) {
        is NetworkOperations.Result.Data -> core.dispatch(
            AnnouncementCommentsRefreshed(
                queryResult = result.value
            )
        )
        else -> core.handleErrors(result = result)
      }
    }
  }
}
