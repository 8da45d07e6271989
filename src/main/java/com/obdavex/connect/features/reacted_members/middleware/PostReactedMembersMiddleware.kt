/*
 * Turns feed-post reacted-members actions into navigation and network fetches, dispatching each
 * fetched page as a loaded action tagged with the post id and reaction filter. Opening routes to
 * the members screen and then loads the first page of each filter. Load-more fetches the page
 * after the given cursor for one filter. Work runs on Dispatchers.IO, and non-data results are
 * passed to the core error handler.
 */
package com.obdavex.connect.features.reacted_members.middleware

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.reacted_members.actions.FeedReactedMembersLoadMoreCalled
import com.obdavex.connect.features.reacted_members.actions.FeedReactedMembersLoaded
import com.obdavex.connect.features.reacted_members.actions.FeedReactedMembersOpened
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostReactedMembersMiddleware(
    val core: Core
) : ReduxMiddleware() {
  override fun apply(action: ReduxAction) {
    when (action) {
      is FeedReactedMembersLoadMoreCalled -> loadMore(action)
      is FeedReactedMembersOpened -> {
        // Navigation is requested before the fetch, and because refresh only launches a coroutine,
        // the screen opens without waiting on the network.
        core.routingOperations.openReactedMembers(action.postId)
        refresh(action)
      }
    }
  }

  private fun loadMore(action: FeedReactedMembersLoadMoreCalled) {
    launch(Dispatchers.IO) {
      // The action's endCursor and filter go straight into the request, and the same filter tags
      // the loaded result, so each page stays tied to the filter that was paged.
      when (val result =
        core.networkOperations
            .getPostReactedMembers(action.postId, action.endCursor, action.filter)) {
        is NetworkOperations.Result.Data -> {
          core.dispatch(
              FeedReactedMembersLoaded(action.postId, action.filter, result.value)
          )
        }
        else -> core.handleErrors(result)
      }
    }
  }

  // Loads the first page of members for every reaction filter shown.
  private fun refresh(action: FeedReactedMembersOpened) {
    launch(Dispatchers.IO) {
      action.filters.forEach {
        when (val result =
          core.networkOperations.getPostReactedMembers(action.postId, null, it.reactionType)) {
          is NetworkOperations.Result.Data -> {
            core.dispatch(
                FeedReactedMembersLoaded(action.postId, it.reactionType, result.value)
            )
          }
          else -> core.handleErrors(result)
        }
      }
    }
  }
}
