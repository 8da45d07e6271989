/*
 * Wraps the data of a GetPostCommentRepliesQuery result and nothing else.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.GetPostCommentRepliesQuery

class PostCommentRepliesLoaded(
  val queryResult: GetPostCommentRepliesQuery.Data
) : ReduxAction
