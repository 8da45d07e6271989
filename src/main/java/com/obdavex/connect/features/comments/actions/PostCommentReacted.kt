/*
 * Wraps the data of a ReactPostCommentMutation result, with no ids alongside it.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.ReactPostCommentMutation

class PostCommentReacted(
  val mutationResult: ReactPostCommentMutation.Data
) : ReduxAction
