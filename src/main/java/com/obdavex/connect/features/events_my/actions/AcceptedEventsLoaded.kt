/*
 * Action carrying one fetched page of accepted events, dispatched by MyEventsTab.loadMore on
 * success.
 */
package com.obdavex.connect.features.events_my.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetAcceptedEventsQuery

class AcceptedEventsLoaded(val queryResult: GetAcceptedEventsQuery.Data) : ReduxAction
