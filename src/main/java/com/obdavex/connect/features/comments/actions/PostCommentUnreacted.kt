/*
 * Redux action that carries the result of the UnreactPostCommentMutation so it can be dispatched.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.UnreactPostCommentMutation

class PostCommentUnreacted(
    val mutationResult: UnreactPostCommentMutation.Data,
) : ReduxAction
