/*
 * Action carrying the response to rejecting a friend request.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.user.FriendRequest

class MemberRejectedFriendRequest(
    val queryResult: FriendRequest.RejectResponse
) : ReduxAction
