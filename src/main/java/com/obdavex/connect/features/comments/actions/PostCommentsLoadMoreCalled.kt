/*
 * Redux action asking for more comments on a post, starting from the given cursor.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class PostCommentsLoadMoreCalled(
    val postId: String,
    val endCursor: String?,
) : ReduxAction
