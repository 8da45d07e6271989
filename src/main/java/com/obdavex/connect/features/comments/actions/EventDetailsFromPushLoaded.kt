/*
 * Wraps the data of a GetEventDetailsQuery result and has no other fields.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetEventDetailsQuery

class EventDetailsFromPushLoaded(
  val queryResult: GetEventDetailsQuery.Data
) : ReduxAction
