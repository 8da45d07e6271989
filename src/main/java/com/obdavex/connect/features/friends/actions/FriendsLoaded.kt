/*
 * Action whose single read-only payload is the GetFriendsAndFriendRequestsQuery result data.
 */
package com.obdavex.connect.features.friends.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetFriendsAndFriendRequestsQuery

class FriendsLoaded(val queryResult: GetFriendsAndFriendRequestsQuery.Data):ReduxAction
