/*
 * Bundles a CreateEventCommentReplyMutation result with a comment id and an event id; all three
 * fields are non-null and read-only.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.CreateEventCommentReplyMutation

class EventCommentReplySent(
  val commentId: String,
  val eventId: String,
  val mutationResult: CreateEventCommentReplyMutation.Data
) : ReduxAction
