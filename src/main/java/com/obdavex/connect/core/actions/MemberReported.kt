package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * The report on this user was accepted; the success popup is due.
 */
class MemberReported(val userId: String) : ReduxAction
