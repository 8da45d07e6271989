/*
 * Turns event-comment actions into network calls, each in its own coroutine on the IO dispatcher,
 * and dispatches result actions back through core. Any non-data result goes to core.handleErrors
 * instead. A comment notification click opens the comments screen and loads the event details.
 * When those details arrive, this middleware dispatches an open action and then a refresh, which
 * it handles by fetching the first page of comments. Like toggles share the jobForDelays job, so a
 * new toggle cancels one still waiting out its delay.
 */
package com.obdavex.connect.features.comments.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.comments.actions.EventCommentLikeCalled
import com.obdavex.connect.features.comments.actions.EventCommentNotificationClicked
import com.obdavex.connect.features.comments.actions.EventCommentReactCalled
import com.obdavex.connect.features.comments.actions.EventCommentReacted
import com.obdavex.connect.features.comments.actions.EventCommentRepliesLoadMoreCalled
import com.obdavex.connect.features.comments.actions.EventCommentRepliesLoaded
import com.obdavex.connect.features.comments.actions.EventCommentUnreacted
import com.obdavex.connect.features.comments.actions.EventCommentsLoadMoreCalled
import com.obdavex.connect.features.comments.actions.EventCommentsLoaded
import com.obdavex.connect.features.comments.actions.EventCommentsOpened
import com.obdavex.connect.features.comments.actions.EventCommentsRefreshCalled
import com.obdavex.connect.features.comments.actions.EventCommentsRefreshed
import com.obdavex.connect.features.comments.actions.EventDetailsFromPushLoaded
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.features.reacted_members.graph.Reaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EventCommentsMiddleware(val core: Core) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    when (action) {
      is EventCommentsRefreshCalled -> refresh(action)
      is EventCommentsLoadMoreCalled -> loadMore(action)
      is EventCommentRepliesLoadMoreCalled -> loadMoreCommentReplies(action)
      is EventCommentReactCalled -> react(action)
      is EventDetailsFromPushLoaded -> {
        // Nothing is dispatched when the event or its fragment is null. The open action goes
        // before the refresh, and both use the same event id.
        action.queryResult.event?.fragments?.eventFragment?.let {
          core.dispatch(
              EventCommentsOpened(
                  eventId = it.id,
                  commentsCount = it.commentsCount
              )
          )
          core.dispatch(EventCommentsRefreshCalled(it.id))
        }
      }
      is EventCommentNotificationClicked -> {
        // The screen opens right away, before the details request finishes.
        core.routingOperations.openComments(CommentsType.EVENT)

        launch(Dispatchers.IO) {
          when (val result = core.networkOperations.getEventDetails(action.id)) {
            is NetworkOperations.Result.Data -> {
              // A successful response with no event routes to the 404 screen instead of
              // dispatching.
              if (result.value.event != null) {
                core.dispatch(EventDetailsFromPushLoaded(result.value))
              } else {
                core.routingOperations.open404()
              }
            }
            else -> core.handleErrors(result)
          }
        }
      }
      is EventCommentLikeCalled -> {
        // Debounce rapid like toggles: only the last one within the delay is sent
        jobForDelays?.cancel()
        jobForDelays = launch(Dispatchers.IO) {
          delay(SEARCH_DELAY_MILLIS)
          // A null reaction means the comment is not yet reacted to, so a like is sent. Any
          // existing reaction, even one other than LIKE, is removed through unreact.
          when (action.reaction) {
            null -> like(action)
            else -> unlike(action)
          }
        }
      }
    }
  }

  /**
   * Sends the chosen reaction right away with no debounce, unlike the like toggle.
   */
  fun react(action: EventCommentReactCalled) {
    launch(Dispatchers.IO) {
      when (val result =
        core.networkOperations.reactEventComment(action.id, action.reaction)) {
        is NetworkOperations.Result.Data -> core.dispatch(EventCommentReacted(result.value))
        else -> core.handleErrors(result)
      }
    }
  }

  /**
   * Uses the same endpoint and result action as react, with the reaction fixed to LIKE.
   */
  fun like(action: EventCommentLikeCalled) {
    launch(Dispatchers.IO) {
      when (val result =
        core.networkOperations.reactEventComment(action.id, Reaction.LIKE)) {
        is NetworkOperations.Result.Data -> core.dispatch(EventCommentReacted(result.value))
        else -> core.handleErrors(result)
      }
    }
  }

  /**
   * Removes the reaction by comment id alone, so the reaction type is never sent.
   */
  fun unlike(action: EventCommentLikeCalled) {
    launch(Dispatchers.IO) {
      when (val result =
        core.networkOperations.unreactEventComment(action.id)) {
        is NetworkOperations.Result.Data -> core.dispatch(EventCommentUnreacted(result.value))
        else -> core.handleErrors(result)
      }
    }
  }

  /**
   * Pages through the replies of a single comment, starting after action.endCursor.
   */
  private fun loadMoreCommentReplies(action: EventCommentRepliesLoadMoreCalled) {
    launch(Dispatchers.IO) {
      when (val response =
        core.networkOperations.eventCommentReplies(action.commentId, action.endCursor)) {
        is NetworkOperations.Result.Data -> core.dispatch(
            EventCommentRepliesLoaded(response.value)
        )
        else -> core.handleErrors(response)
      }
    }
  }

  /**
   * Asks for 30 comments after endCursor, so each page adds at most 30.
   */
  fun loadMore(action: EventCommentsLoadMoreCalled) {
    launch(Dispatchers.IO) {
      when (val response =
        core.networkOperations.getEventComments(action.eventId, first = 30, next = action.endCursor)) {
        is NetworkOperations.Result.Data ->
          core.dispatch(
              EventCommentsLoaded(response.value)
          )
        else -> core.handleErrors(response)
      }
    }
  }

  /**
   * Makes the same 30-item request with next set to null, so it always starts at the first page.
   * The result is dispatched as a separate action from loadMore's, so the two can be told apart.
   */
  fun refresh(action: EventCommentsRefreshCalled) {
    launch(Dispatchers.IO) {
      when (val response =
        core.networkOperations.getEventComments(action.eventId, first = 30, next = null)) {
        is NetworkOperations.Result.Data ->
          core.dispatch(
              EventCommentsRefreshed(response.value)
          )
        else -> core.handleErrors(response)
      }
    }
  }
}
