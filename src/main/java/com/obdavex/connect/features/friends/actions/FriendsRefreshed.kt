/*
 * Action with the same query-data payload as FriendsLoaded, but as a separate class.
 */
package com.obdavex.connect.features.friends.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetFriendsAndFriendRequestsQuery

class FriendsRefreshed(val queryResult: GetFriendsAndFriendRequestsQuery.Data):ReduxAction
