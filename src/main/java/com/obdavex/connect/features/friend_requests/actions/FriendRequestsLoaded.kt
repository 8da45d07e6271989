/*
 * Action whose single read-only payload is a FriendRequestsResponse from the Members API types.
 */
package com.obdavex.connect.features.friend_requests.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.members.Members

class FriendRequestsLoaded(val friendRequests: Members.Response.FriendRequestsResponse) : ReduxAction
