/*
 * Action carrying a user id and a new image position.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class MemberImagePositionChanged(
    val userId: String,
    val position: Int
) : ReduxAction
