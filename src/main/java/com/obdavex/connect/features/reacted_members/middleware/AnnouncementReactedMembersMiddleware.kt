/*
 * Drives the reacted-members screen for an announcement. Opening it navigates there and fetches
 * the first page for each filter; a load-more request fetches the next page for one filter. Each
 * fetch runs on the IO dispatcher, dispatches AnnouncementReactedMembersLoaded on a data result
 * and hands any other result to core.handleErrors.
 */
package com.obdavex.connect.features.reacted_members.middleware

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReactedMembersLoadMoreCalled
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReactedMembersLoaded
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReactedMembersOpened
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnnouncementReactedMembersMiddleware(val core: Core) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    when (action) {
      is AnnouncementReactedMembersLoadMoreCalled -> loadMore(action)
      is AnnouncementReactedMembersOpened -> {
        // Navigation runs at once, while refresh only launches a coroutine, so the screen opens
        // without waiting for the network.
        core.routingOperations.openReactedMembers(action.announcementId)
        refresh(action)
      }
    }
  }

  private fun loadMore(action: AnnouncementReactedMembersLoadMoreCalled) {
    // The cursor from the action asks for the page after the one already loaded, and the same
    // filter goes into the dispatched action so the page is added to that filter's list.
    launch(Dispatchers.IO) {
      when (
        val result =
            core.networkOperations.getAnnouncementReactedMembers(
                announcementId = action.announcementId,
                endCursor = action.endCursor,
                reactionType = action.filter,
            )
      ) {
        is NetworkOperations.Result.Data -> {
          core.dispatch(
              AnnouncementReactedMembersLoaded(
                  announcementId = action.announcementId,
                  filter = action.filter,
                  response = result.value,
              )
          )
        }
        else -> core.handleErrors(result = result)
      }
    }
  }

  private fun refresh(action: AnnouncementReactedMembersOpened) {
    launch(Dispatchers.IO) {
      // The filters are fetched one after another in a single coroutine, each with a null cursor
      // for its first page. A failed filter does not stop the loop: with three filters and one
      // failure, two Loaded actions are dispatched.
      for (filter in action.filters) {
        when (
          val result =
              core.networkOperations.getAnnouncementReactedMembers(
                  announcementId = action.announcementId,
                  reactionType = filter.reactionType,
                  endCursor = null,
              )
        ) {
          is NetworkOperations.Result.Data -> {
            core.dispatch(
                AnnouncementReactedMembersLoaded(
                    announcementId = action.announcementId,
                    filter = filter.reactionType,
                    response = result.value,
                )
            )
          }
          else -> core.handleErrors(result = result)
        }
      }
    }
  }
}
