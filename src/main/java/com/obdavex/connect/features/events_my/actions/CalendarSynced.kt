/*
 * Action with no data, dispatched by MyEventsTab.getCalendarId.
 */
package com.obdavex.connect.features.events_my.actions

import com.obdavex.connect.core.base.ReduxAction

class CalendarSynced : ReduxAction
