/*
 * Holds the members feature's event-level state: event ID, edit permission, a loading flag and
 * invited network IDs. eventMembersOpened sets loading and empties the networks,
 * invitedNetworksLoaded clears loading and appends IDs, and clear restores every default.
 */
package com.obdavex.connect.features.event_members.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.EventResponse
import com.obdavex.connect.network.api.events.EventMembers
import com.obdavex.connect.utils.date_utils.DateUtils

class EventMembersState(
  var isLoading: Boolean = false,
  var eventId: String = "",
  var isEditable: Boolean = false,
  var invitedNetworksIds: MutableList<String> = mutableListOf()
) : BaseState {

  override fun reduce(action: ReduxAction) {
  }

  fun invitedNetworksLoaded(invitedNetworksResponse: EventMembers.InvitedNetworksResponse) {
    isLoading = false
    invitedNetworksResponse.event.invitedNetworks.mapTo(invitedNetworksIds) { node -> node.id }
  }

  fun eventMembersOpened(event: EventResponse, currentUserAuth0Id: String?) {
    isLoading = true
    eventId = event.id

    val isEventExpired = DateUtils.isBeforeToday(event.endDate)
    invitedNetworksIds = mutableListOf()
    // Editable only when the current user's ID equals the event user's Auth0 ID and the end date
    // is not before today.
    isEditable = currentUserAuth0Id == event.user.auth0UserId && !isEventExpired
  }

  fun invitedEventNetworksCleared() {
    invitedNetworksIds = mutableListOf()
  }

  fun clear() {
    invitedNetworksIds = mutableListOf()
    isEditable = false
    eventId = ""
    isLoading = false
  }
}
