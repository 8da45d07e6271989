/*
 * Action carrying the response to approving a friend request.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.user.FriendRequest

class MemberApprovedFriendRequest(
    val queryResult: FriendRequest.ApproveResponse
) : ReduxAction
