package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Switches the member's profile to the personal tab.
 */
class MemberDetailsPersonalPageOpened(val userId: String) : ReduxAction
