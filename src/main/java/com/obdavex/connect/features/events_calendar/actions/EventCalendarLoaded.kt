/*
 * Carries the query data returned by a load-more fetch of calendar events.
 */
package com.obdavex.connect.features.events_calendar.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetCalendarEventsQuery

class EventCalendarLoaded(val queryResult: GetCalendarEventsQuery.Data) : ReduxAction
