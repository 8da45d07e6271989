/*
 * Redux action carrying the data returned by the create-invitations-to-event mutation.
 */
package com.obdavex.connect.features.event_invitees.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.CreateInvitationsToEventMutation

class MembersInvited(
    val event: CreateInvitationsToEventMutation.Data
    ): ReduxAction
