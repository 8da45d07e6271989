/*
 * Action the presenter dispatches from a waiting row's invite command, with the network's name,
 * its id and whether some network is already selected.
 */
package com.obdavex.connect.features.event_invite_networks.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkInviteCalled(
    val networkName: String,
    val networkId: String,
    val isAnotherNetworkInvited: Boolean
) : ReduxAction
