/*
 * Action that carries the data result of the all-tabs events query.
 */
package com.obdavex.connect.features.events.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetEventsAllTabsDataQuery

class EventsAllTabsDataLoaded(val queryResult: GetEventsAllTabsDataQuery.Data) : ReduxAction
