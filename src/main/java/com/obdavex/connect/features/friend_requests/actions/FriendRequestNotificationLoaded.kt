/*
 * Action whose single read-only payload is the data returned by GetMemberQuery.
 */
package com.obdavex.connect.features.friend_requests.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetMemberQuery

class FriendRequestNotificationLoaded(val queryResult: GetMemberQuery.Data):ReduxAction
