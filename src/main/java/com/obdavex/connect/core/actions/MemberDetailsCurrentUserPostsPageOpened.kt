/*
 * Action carrying a user id and the count of that user's posts.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class MemberDetailsCurrentUserPostsPageOpened(
    val userId: String,
    val postsCount: Int
) : ReduxAction
