/*
 * Redux action that asks for one post's comments to be refreshed.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class PostCommentsRefreshCalled(
    val postId: String,
) : ReduxAction
