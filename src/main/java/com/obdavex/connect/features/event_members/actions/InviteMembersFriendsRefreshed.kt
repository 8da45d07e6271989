/*
 * Redux action carrying a refreshed friends members response from the event-member search API.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.events.SearchEventMembers

class InviteMembersFriendsRefreshed(
  val friendsResponse: SearchEventMembers.Response.MembersResponse
) : ReduxAction
