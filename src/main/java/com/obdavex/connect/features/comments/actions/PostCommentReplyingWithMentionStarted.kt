/*
 * Carries a single non-null replyingCommentId and no other data.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class PostCommentReplyingWithMentionStarted(
  val replyingCommentId: String
) : ReduxAction
