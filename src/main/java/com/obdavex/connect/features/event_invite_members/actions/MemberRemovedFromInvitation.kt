package com.obdavex.connect.features.event_invite_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.MemberResponse

/**
 * This event happen when we want to uncheck member to invite
 */
class MemberRemovedFromInvitation(val member: MemberResponse) : ReduxAction
