/*
 * Redux action carrying an accepted-members search response with its optional query and optional
 * end cursor.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.events.EventMembers

class AcceptedMembersSearchLoaded(
  val acceptedMembersResponse: EventMembers.AcceptedMembersResponse,
  val query: String?,
  val endCursor: String?
) : ReduxAction
