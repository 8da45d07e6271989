/*
 * Requests the next calendar page from a cursor, noting whether nothing is loaded.
 */
package com.obdavex.connect.features.events_calendar.actions

import com.obdavex.connect.core.base.ReduxAction

class EventCalendarLoadMoreCalled(val endCursor: String?, val isCalendarEmpty: Boolean) : ReduxAction
