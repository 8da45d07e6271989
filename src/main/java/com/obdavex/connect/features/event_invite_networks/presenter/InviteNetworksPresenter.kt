/*
 * Turns the networks and events state into props for the invite screen, with one row per available
 * network. Each row's status comes from the single selected network id and the list of
 * already-invited ids. The commands bound into the rows call back into the presenter. The
 * presenter then dispatches NetworkInviteCalled or NetworkRemovedFromInvitation, and the
 * middleware handles the first of these.
 */
package com.obdavex.connect.features.event_invite_networks.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.event_invite_networks.actions.NetworkInviteCalled
import com.obdavex.connect.features.event_invite_networks.actions.NetworkRemovedFromInvitation
import com.obdavex.connect.features.event_invite_networks.ui.InviteNetworksProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class InviteNetworksPresenter(private val core: Core) : BasePresenter<InviteNetworksProps>(core) {

    override fun build(): InviteNetworksProps = InviteNetworksProps(
        buildNetworks(
            core.readState.networks.availableNetworksIds(),
            core.readState.events.invitedNetworkId(),
            core.readState.events.alreadyInvitedNetworksIds()
        )
    )

    /**
     * The network name is read through core.system. The last argument is true whenever any network
     * id is already selected, and the middleware passes that flag on to its dialog.
     */
    fun inviteNetworkCalled(networkId: String) {
        core.dispatch(
            NetworkInviteCalled(
                core.system.network(networkId).name,
                networkId,
                core.readState.events.invitedNetworkId() != null
            )
        )
    }

    /**
     * This is reachable only through the command that buildNetworks binds to the currently
     * selected row.
     */
    private fun removeNetwork(networkId: String) {
        core.dispatch(NetworkRemovedFromInvitation(networkId))
    }

    /**
     * Returns one item per available id, in the same order. Each id is resolved through
     * core.system.network to get the image url, name and user count.
     */
    private fun buildNetworks(
        availableNetworksIds: List<String>,
        invitedNetworkID: String?,
        alreadyInvitedNetworksIds: List<String>
    ): List<InviteNetworksProps.InviteNetworkPropsItem> = availableNetworksIds.map { networkID ->
        val network = core.system.network(networkID)
        val isInvitedNetwork = invitedNetworkID == network.id
        val isAlreadyInvitedNetwork = alreadyInvitedNetworksIds.contains(network.id)

        InviteNetworksProps.InviteNetworkPropsItem(
            image = network.image?.url,
            name = network.name,
            size = network.usersAmount,
            inviteOrRemove = when {
                // The branch order matters here. A network that was already invited shows Invited
                // even when its id is also the selected one.
                isAlreadyInvitedNetwork ->
                    InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.Invited()

                // The selected network gets a command that removes it from the invitation.
                isInvitedNetwork ->
                    InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.SelectedForInvitation(
                        CommandWith(::removeNetwork).bind(network.id)
                    )

                // Invite commands are offered only while the already-invited list is empty. For
                // example, already-invited [a] with available [a, b] gives a Invited and b Locked.
                // With the list empty and b selected, a stays waiting, and inviting a sends
                // isAnotherNetworkInvited as true.
                alreadyInvitedNetworksIds.isEmpty() && !isAlreadyInvitedNetwork ->
                    InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.WaitingForInvitation(
                        CommandWith(::inviteNetworkCalled).bind(network.id)
                    )

                else -> InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.Locked()
            },
            open = Command(network::openMembersAndLoad)
        )
    }
}
