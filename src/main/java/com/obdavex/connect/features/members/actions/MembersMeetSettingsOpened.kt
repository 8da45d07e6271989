/*
 * Payload-free Redux action; as a plain class, instances compare by identity.
 */
package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction

class MembersMeetSettingsOpened : ReduxAction
