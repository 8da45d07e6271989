/*
 * Turns comment reacted-members actions into navigation and network fetches, and dispatches each
 * fetched page back to the core as a loaded action tagged with the comment id and reaction filter.
 * An opened action routes to the members screen and then loads the first page of every filter. A
 * load-more action loads the page after the given cursor for one filter. Fetches run on
 * Dispatchers.IO, and a non-data result goes to the core error handler instead of being
 * dispatched.
 */
package com.obdavex.connect.features.reacted_members.middleware

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.comments.actions.PostCommentReactedMembersLoadMoreCalled
import com.obdavex.connect.features.comments.actions.PostCommentReactedMembersLoaded
import com.obdavex.connect.features.comments.actions.PostCommentReactedMembersOpened
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostCommentReactedMembersMiddleware(
    val core: Core
) : ReduxMiddleware() {
  override fun apply(action: ReduxAction) {
    // Any other action type falls through with no effect.
    when (action) {
      is PostCommentReactedMembersLoadMoreCalled -> loadMore(action)
      is PostCommentReactedMembersOpened -> {
        core.routingOperations.openReactedMembers(action.postCommentId)
        refresh(action)
      }
    }
  }

  private fun loadMore(action: PostCommentReactedMembersLoadMoreCalled) {
    launch(Dispatchers.IO) {
      when (val result = core.networkOperations
          .getPostCommentReactedMembers(action.postCommentId, action.endCursor, action.filter)) {
        is NetworkOperations.Result.Data -> {
          core.dispatch(
              PostCommentReactedMembersLoaded(action.postCommentId, action.filter, result.value)
          )
        }
        else -> core.handleErrors(result)
      }
    }
  }

  // Loads the first page of members for every reaction filter shown.
  private fun refresh(action: PostCommentReactedMembersOpened) {
    launch(Dispatchers.IO) {
      action.filters.forEach {
        // Filters are fetched one after another inside a single coroutine, each with a null
        // cursor.
        when (val result = core.networkOperations
            .getPostCommentReactedMembers(action.postCommentId, null, it.reactionType)) {
          is NetworkOperations.Result.Data -> {
            core.dispatch(
                PostCommentReactedMembersLoaded(action.postCommentId, it.reactionType, result.value)
            )
          }
          else -> core.handleErrors(result)
        }
      }
    }
  }
}
