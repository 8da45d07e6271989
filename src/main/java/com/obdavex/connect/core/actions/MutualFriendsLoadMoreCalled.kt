/*
 * Implements ReduxAction and asks for more mutual friends of a user after a cursor, which may be
 * null.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class MutualFriendsLoadMoreCalled(
    val userAuth0Id: String,
    val endCursor: String?
) : ReduxAction
