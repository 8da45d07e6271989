/*
 * Action pairing a user id with the query data for refreshed posts.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.profile.GetUserPostsQuery

class MemberPostsRefreshed(
    val userId: String,
    val queryResult: GetUserPostsQuery.Data
) : ReduxAction
