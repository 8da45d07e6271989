/*
 * Payload-free Redux action marking that invite members are being loaded.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction

class InviteMembersLoading : ReduxAction
