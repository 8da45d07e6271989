/*
 * Redux action naming a deleted comment and the event that holds it.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class EventCommentDeleted(
  val commentId: String,
  val eventId: String
) : ReduxAction
