/*
 * Carries two required string ids, commentId and parentId, both read-only and non-null.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class EventCommentReplyDeleted(
  val commentId: String,
  val parentId: String
) : ReduxAction
