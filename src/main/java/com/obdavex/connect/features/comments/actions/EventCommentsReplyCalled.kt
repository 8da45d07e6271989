/*
 * Carries one non-null replyingCommentId and nothing else.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class EventCommentsReplyCalled(
  val replyingCommentId: String
) : ReduxAction
