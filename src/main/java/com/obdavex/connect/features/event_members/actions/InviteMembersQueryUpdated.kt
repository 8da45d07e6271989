/*
 * Redux action carrying the new, non-null text of the invite members query.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction

class InviteMembersQueryUpdated(val newQuery: String) : ReduxAction
