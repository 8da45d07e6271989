/*
 * Redux action for opening a post's comments, carrying the post's comment count.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class PostCommentsOpened(
    val postId: String,
    val commentsCount: Int,
) : ReduxAction
