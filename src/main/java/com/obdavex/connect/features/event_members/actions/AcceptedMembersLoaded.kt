/*
 * Redux action carrying a loaded accepted-members response together with an optional end cursor.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.events.EventMembers

class AcceptedMembersLoaded(
  val acceptedMembersResponse: EventMembers.AcceptedMembersResponse,
  val endCursor: String?
) : ReduxAction
