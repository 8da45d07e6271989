/*
 * Action dispatched from the remove command of the row selected for invitation, carrying that
 * network's id.
 */
package com.obdavex.connect.features.event_invite_networks.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkRemovedFromInvitation(val networkId: String) : ReduxAction
