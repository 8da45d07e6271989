/*
 * Action carrying a user id and an end cursor, which may be null.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class MemberLoadMorePostsCalled(
    val userId: String,
    val endCursor: String?
) : ReduxAction
