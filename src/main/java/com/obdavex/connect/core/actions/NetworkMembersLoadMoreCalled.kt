/*
 * Implements ReduxAction and asks for more network members by id after a cursor, which may be
 * null.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkMembersLoadMoreCalled(
    val id: String,
    val endCursor: String?
) : ReduxAction
