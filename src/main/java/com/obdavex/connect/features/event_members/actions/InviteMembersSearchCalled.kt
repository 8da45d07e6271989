/*
 * Redux action asking for an invite members search by event and optional query.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction

class InviteMembersSearchCalled(
  val eventId: String,
  val query: String?
) : ReduxAction
