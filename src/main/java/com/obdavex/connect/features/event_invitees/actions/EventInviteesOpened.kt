/*
 * Redux action with the event id and already-invited network ids.
 */
package com.obdavex.connect.features.event_invitees.actions

import com.obdavex.connect.core.base.ReduxAction

class EventInviteesOpened(
    val eventId: String,
    val invitedNetworkIds: List<String>,
    ): ReduxAction
