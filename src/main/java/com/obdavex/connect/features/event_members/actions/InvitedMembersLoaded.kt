/*
 * Redux action carrying a loaded invited-members response together with an optional end cursor.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.events.EventMembers

class InvitedMembersLoaded(
  val invitedMembersResponse: EventMembers.InvitedMembersResponse,
  val endCursor: String?
) : ReduxAction
