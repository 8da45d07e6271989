/*
 * Redux action pairing a members response with a query string; both are required.
 */
package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.members.Members

class SearchFriendsLoaded(
    val friends: Members.Response.MembersResponse,
    val query: String
) : ReduxAction
