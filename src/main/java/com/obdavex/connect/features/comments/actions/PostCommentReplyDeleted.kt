/*
 * Carries two non-null string ids, commentId and parentId.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class PostCommentReplyDeleted(
  val commentId: String,
  val parentId: String
) : ReduxAction
