/*
 * Action carrying one fetched page of hosting events, dispatched by MyEventsTab's hosting
 * load-more command.
 */
package com.obdavex.connect.features.events_my.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetHostingEventsQuery

class HostingEventsLoaded(val queryResult: GetHostingEventsQuery.Data) : ReduxAction
