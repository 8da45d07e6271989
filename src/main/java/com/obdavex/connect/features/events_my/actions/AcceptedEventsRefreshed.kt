/*
 * Action carrying the first accepted-events page, fetched without a cursor, dispatched by
 * MyEventsTab.refresh.
 */
package com.obdavex.connect.features.events_my.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetInitialAcceptedEventsQuery

class AcceptedEventsRefreshed(val queryResult: GetInitialAcceptedEventsQuery.Data) : ReduxAction
