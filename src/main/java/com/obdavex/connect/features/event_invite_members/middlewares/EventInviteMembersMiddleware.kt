/*
 * Turns invite-member search actions into network requests. apply sends InviteMembersSearchCalled
 * and InviteMembersSearchMoreCalled to two helpers and ignores every other action. Each helper
 * starts an IO coroutine and asks searchInvitees for 20 non-friend invitees that match the query.
 * It then dispatches the page as a loaded or loaded-more action.
 */
package com.obdavex.connect.features.event_invite_members.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.event_members.actions.InviteMembersLoaded
import com.obdavex.connect.features.event_members.actions.InviteMembersLoadedMore
import com.obdavex.connect.features.event_members.actions.InviteMembersSearchCalled
import com.obdavex.connect.features.event_members.actions.InviteMembersSearchMoreCalled

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventInviteMembersMiddleware internal constructor(val core: Core) : ReduxMiddleware() {
  override fun apply(action: ReduxAction) {
    when (action) {
      is InviteMembersSearchCalled -> {
        searchMembers(action)
      }
      is InviteMembersSearchMoreCalled -> {
        loadMoreSearchMembers(action)
      }
    }
  }

  private fun searchMembers(action: InviteMembersSearchCalled) {
    // launch runs the request on Dispatchers.IO, so apply returns before the response arrives.
    launch(Dispatchers.IO) {
      // A null cursor asks for the first page; loadMoreSearchMembers passes the action's endCursor
      // instead.
      val response = core.networkOperations.searchInvitees(
          eventId = action.eventId,
          isSearchingFriends = false,
          cursor = null,
          amount = 20,
          query = action.query)
      when (response) {
        is NetworkOperations.Result.Data -> {
          core.dispatch(InviteMembersLoaded(membersResponse = response.value.searchInvites))
        }
        else -> {
          // Any result other than Data goes to core.handleErrors, and no loaded action is
          // dispatched.
          core.handleErrors(response)
        }
      }
    }
  }

  private fun loadMoreSearchMembers(action: InviteMembersSearchMoreCalled) {
    launch(Dispatchers.IO) {
      // Uses the same query, filter and page size as searchMembers but continues after
      // action.endCursor.
      val response = core.networkOperations.searchInvitees(
          eventId = action.eventId,
          isSearchingFriends = false,
          cursor = action.endCursor,
          amount = 20,
          query = action.query)
      when (response) {
        is NetworkOperations.Result.Data -> {
          // Dispatches InviteMembersLoadedMore, not InviteMembersLoaded, so a continuation page is
          // told apart from a new search.
          core.dispatch(InviteMembersLoadedMore(membersResponse = response.value.searchInvites))
        }
        else -> {
          core.handleErrors(response)
        }
      }
    }
  }
}
