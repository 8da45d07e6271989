/*
 * Action carrying one fetched page of past events, dispatched by MyEventsTab's past load-more
 * command.
 */
package com.obdavex.connect.features.events_my.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetPastEventsQuery

class PastEventsLoaded(val queryResult: GetPastEventsQuery.Data) : ReduxAction
