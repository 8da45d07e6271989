@file:JvmName("EventsCalendarPropsKt")

package com.obdavex.connect.features.events_calendar.ui

import com.obdavex.connect.utils.Command

/**
 * Gives the create-event command only in the Empty state; otherwise returns null.
 */
fun EventsCalendarProps.EventsCalendarTypeProps.createEvent(): Command? {
  return if (this is EventsCalendarProps.EventsCalendarTypeProps.Empty) this.createEvent else null
}
