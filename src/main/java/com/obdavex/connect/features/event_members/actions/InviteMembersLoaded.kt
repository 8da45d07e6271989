/*
 * Redux action carrying a members response from the event-member search API for inviting.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.events.SearchEventMembers

class InviteMembersLoaded(
  val membersResponse: SearchEventMembers.Response.MembersResponse
) : ReduxAction
