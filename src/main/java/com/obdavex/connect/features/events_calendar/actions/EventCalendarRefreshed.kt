/*
 * Carries the query data returned by a refresh fetch, which starts with no cursor.
 */
package com.obdavex.connect.features.events_calendar.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetCalendarEventsQuery

class EventCalendarRefreshed(val queryResult: GetCalendarEventsQuery.Data) : ReduxAction
