/*
 * Redux action carrying a further members response from the event-member search API.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.events.SearchEventMembers

class InviteMembersLoadedMore(
  val membersResponse: SearchEventMembers.Response.MembersResponse
) : ReduxAction
