/*
 * Redux action carrying a members response from the event-member search API for friends.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.events.SearchEventMembers

class InviteMembersFriendsLoaded(
  val friendsResponse: SearchEventMembers.Response.MembersResponse
) : ReduxAction
