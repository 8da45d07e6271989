/*
 * Redux action carrying the invited networks response loaded for an event.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.events.EventMembers

class InvitedNetworksLoaded(
  val invitedNetworksResponse: EventMembers.InvitedNetworksResponse
) : ReduxAction
