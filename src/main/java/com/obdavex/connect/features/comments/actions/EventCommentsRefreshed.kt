/*
 * Wraps GetEventCommentsQuery data, the same payload type that EventCommentsLoaded holds.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetEventCommentsQuery

class EventCommentsRefreshed(
  val queryResult: GetEventCommentsQuery.Data
) : ReduxAction
