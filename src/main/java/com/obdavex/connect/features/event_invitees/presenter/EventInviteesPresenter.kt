/*
 * Builds the props for the event invitees screen and sends the invitations. The invite command is
 * offered only when something is selected. Running it posts the invitation mutation with ids read
 * from the event state.
 */
package com.obdavex.connect.features.event_invitees.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.event_invitees.actions.MembersInvited
import com.obdavex.connect.features.event_invitees.ui.EventInviteesProps
import com.obdavex.connect.utils.Command

class EventInviteesPresenter(private val core: Core): BasePresenter<EventInviteesProps>(core) {

    override fun build(): EventInviteesProps {
        val selectedMembers = core.readState.events.invitedMembersIds()
        val networkId = core.readState.events.invitedNetworkId()
        // For example, no selected members and a null network id give a null command.
        val command =
            if (selectedMembers.isNotEmpty() || networkId != null) Command(::inviteMembers)
            else null
        return EventInviteesProps(
            invitees = EventInviteesProps.InviteesType.Data(isLoading = false, invite = command),
            close = Command { core.popCurrentScreen() }
        )
    }

    private suspend fun inviteMembers() {
        val network = core.readState.events
        when (val result = core.networkOperations.inviteToEvent(
            network.inviteMembersEventId(), network.invitedMembersIds(), network.invitedNetworkId()
        )) {
            is NetworkOperations.Result.Data -> {
                // On success the result is dispatched, the screen is popped, and then the event
                // members list is refreshed for the same event.
                core.dispatch(MembersInvited(result.value))
                core.popCurrentScreen()
                core.eventMembersPresenter.refresh(network.inviteMembersEventId())
            }
            else -> core.handleErrors(result)
        }
    }
}
