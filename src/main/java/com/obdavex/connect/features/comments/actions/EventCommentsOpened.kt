/*
 * Carries an event id and an Int comment count, which the type itself does not bound.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class EventCommentsOpened(
  val eventId: String,
  val commentsCount: Int
) : ReduxAction
