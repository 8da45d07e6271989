package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Switches the member's profile to the work tab.
 */
class MemberDetailsWorkPageOpened(val userId: String) : ReduxAction
