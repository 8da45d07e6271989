/*
 * Holds a single non-null event id and no other data.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class EventCommentsRefreshCalled(
  val eventId: String
) : ReduxAction
