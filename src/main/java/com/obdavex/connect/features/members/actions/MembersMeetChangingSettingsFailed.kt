package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Meet Settings
 */

class MembersMeetChangingSettingsFailed : ReduxAction
