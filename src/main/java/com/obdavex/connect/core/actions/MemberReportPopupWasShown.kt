package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * The report success popup for this user was shown, so it is not shown again.
 */
class MemberReportPopupWasShown(val userId: String) : ReduxAction
