/*
 * Wraps the data of a GetEventCommentsQuery result, with no event id attached.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetEventCommentsQuery

class EventCommentsLoaded(
  val queryResult: GetEventCommentsQuery.Data
) : ReduxAction
