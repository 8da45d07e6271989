/*
 * Holds a single non-null id, replyingCommentId, and no other data.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class EventCommentReplyingWithMentionStarted(
  val replyingCommentId: String
) : ReduxAction
