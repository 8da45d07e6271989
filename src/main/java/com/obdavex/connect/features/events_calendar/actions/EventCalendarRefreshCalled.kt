/*
 * Asks for calendar events to be fetched again, starting with no cursor.
 */
package com.obdavex.connect.features.events_calendar.actions

import com.obdavex.connect.core.base.ReduxAction

class EventCalendarRefreshCalled : ReduxAction
