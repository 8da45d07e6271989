/*
 * Pairs a reply's comment id with a paging cursor; endCursor is nullable, so a caller may pass
 * none.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class EventCommentRepliesLoadMoreCalled(
  val commentId: String,
  val endCursor: String?
) : ReduxAction
