/*
 * Payload-free Redux action signalling that the invited-members search was cleared.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction

class InvitedMembersSearchCleared : ReduxAction
