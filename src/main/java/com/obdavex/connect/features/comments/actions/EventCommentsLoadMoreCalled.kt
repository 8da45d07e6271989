/*
 * Pairs an event id with a paging cursor; endCursor is nullable, so it may be absent.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class EventCommentsLoadMoreCalled(
  val eventId: String,
  val endCursor: String?
) : ReduxAction
