/*
 * Action carrying the response to removing a member from friends.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.user.FriendRequest

class MemberRemovedFromFriends(
    val queryResult: FriendRequest.RemoveResponse
) : ReduxAction
