/*
 * Reacts to NetworkInviteCalled by showing the inviting dialog with the network name and the
 * already-selected flag. It then dispatches NetworkAddedToInvitation from that dialog's callback.
 * Any other action reaching apply has no effect here.
 */
package com.obdavex.connect.features.event_invite_networks.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.features.event_invite_networks.actions.NetworkAddedToInvitation
import com.obdavex.connect.features.event_invite_networks.actions.NetworkInviteCalled

class InviteNetworksMiddleware(val core: Core) : ReduxMiddleware() {
    override fun apply(action: ReduxAction) {
        when (action) {
            is NetworkInviteCalled ->
                core.dialogOperations.showInvitingEvent(action.networkName, action.isAnotherNetworkInvited) {
                    // This dispatch runs only when the dialog invokes the callback, so showing the
                    // dialog alone does not add the network.
                    core.dispatch(NetworkAddedToInvitation(action.networkId))
                }
        }
    }
}
