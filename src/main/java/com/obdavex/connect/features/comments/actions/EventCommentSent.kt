/*
 * Bundles a CreateEventCommentMutation result with a non-null event id; both fields are read-only.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.CreateEventCommentMutation

class EventCommentSent(
  val eventId: String,
  val mutationResult: CreateEventCommentMutation.Data
) : ReduxAction
