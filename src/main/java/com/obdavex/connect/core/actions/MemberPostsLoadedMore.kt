/*
 * Action pairing a user id with the query data for a further page of posts.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.profile.GetUserPostsQuery

class MemberPostsLoadedMore(
    val userId: String,
    val queryResult: GetUserPostsQuery.Data
) : ReduxAction
