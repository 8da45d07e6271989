/*
 * Handles the reacted-members screen for an event comment. The open action routes to the screen
 * and then loads the first page for every filter in the action; the load-more action loads one
 * further page for a single filter. Network calls run on the IO dispatcher, and a data result
 * becomes an EventCommentReactedMembersLoaded action while other results go to core.handleErrors.
 */
package com.obdavex.connect.features.reacted_members.middleware

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.comments.actions.EventCommentReactedMembersLoadMoreCalled
import com.obdavex.connect.features.comments.actions.EventCommentReactedMembersLoaded
import com.obdavex.connect.features.comments.actions.EventCommentReactedMembersOpened
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventCommentReactedMembersMiddleware(val core: Core) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    // Any action that is not one of these two kinds matches no branch and is ignored.
    when (action) {
      is EventCommentReactedMembersLoadMoreCalled -> loadMore(action)
      is EventCommentReactedMembersOpened -> {
        core.routingOperations.openReactedMembers(action.eventCommentId)
        refresh(action)
      }
    }
  }

  private fun loadMore(action: EventCommentReactedMembersLoadMoreCalled) {
    // Passing the action's endCursor continues paging from where the previous page ended, and the
    // filter is echoed back so the reducer knows which list to extend.
    launch(Dispatchers.IO) {
      when (
        val result =
            core.networkOperations.getEventCommentReactedMembers(
                eventCommentId = action.eventCommentId,
                endCursor = action.endCursor,
                reactionType = action.filter,
            )
      ) {
        is NetworkOperations.Result.Data -> {
          core.dispatch(
              EventCommentReactedMembersLoaded(
                  eventCommentId = action.eventCommentId,
                  filter = action.filter,
                  queryResult = result.value,
              )
          )
        }
        else -> core.handleErrors(result = result)
      }
    }
  }

  private fun refresh(action: EventCommentReactedMembersOpened) {
    launch(Dispatchers.IO) {
      // Each filter is requested in turn with a null cursor. An error on one filter is reported
      // and the loop moves to the next, so the remaining filters still get their Loaded action.
      for (filter in action.filters) {
        when (
          val result =
              core.networkOperations.getEventCommentReactedMembers(
                  eventCommentId = action.eventCommentId,
                  reactionType = filter.reactionType,
                  endCursor = null,
              )
        ) {
          is NetworkOperations.Result.Data -> {
            core.dispatch(
                EventCommentReactedMembersLoaded(
                    eventCommentId = action.eventCommentId,
                    filter = filter.reactionType,
                    queryResult = result.value,
                )
            )
          }
          else -> core.handleErrors(result = result)
        }
      }
    }
  }
}
