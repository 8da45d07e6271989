/*
 * Action that carries the id of a network chosen for invitation, dispatched from the middleware's
 * dialog callback.
 */
package com.obdavex.connect.features.event_invite_networks.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkAddedToInvitation(val networkId: String) : ReduxAction
