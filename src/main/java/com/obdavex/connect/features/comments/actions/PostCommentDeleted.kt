package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Identifies the deleted comment together with the post it belonged to.
 */
class PostCommentDeleted(
    val commentId: String,
    val postId: String
) : ReduxAction
