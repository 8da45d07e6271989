/*
 * Redux action asking for more invite search results by event, query and end cursor.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction

class InviteMembersSearchMoreCalled(
  val eventId: String,
  val query: String?,
  val endCursor: String?
) : ReduxAction
