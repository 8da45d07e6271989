/*
 * Holds the data one network row needs: image, name, member count, open command and invite status.
 * The sealed status type carries the remove or invite command only for the states that can act,
 * and action() maps any status to the command it would run.
 */
package com.obdavex.connect.features.event_invite_networks.ui

import com.obdavex.connect.utils.Command

class InviteNetworksProps(
    val networks: List<InviteNetworkPropsItem>
) {
    class InviteNetworkPropsItem(
        val image: String?,
        val name: String,
        val size: Int,
        val inviteOrRemove: EventInviteStatus,
        val open: Command
    ) {
        /**
         * Four fixed states; only SelectedForInvitation and WaitingForInvitation carry a command.
         */
        sealed class EventInviteStatus {
            internal class SelectedForInvitation(val remove: Command): EventInviteStatus()
            internal class WaitingForInvitation(val invite: Command): EventInviteStatus()
            internal class Invited: EventInviteStatus()
            internal class Locked: EventInviteStatus()
        }
    }
}

/**
 * Gives the command for a status, or null for Invited and Locked. The when needs no else because
 * the class is sealed, so adding a status fails to compile until it is handled here.
 */
internal fun InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.action(): Command? =
    when (this) {
        is InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.SelectedForInvitation -> this.remove
        is InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.WaitingForInvitation -> this.invite
        is InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.Invited -> null
        is InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.Locked -> null
    }
