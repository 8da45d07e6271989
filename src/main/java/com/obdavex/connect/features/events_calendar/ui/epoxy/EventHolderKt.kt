@file:JvmName("EventHolderKt")

package com.obdavex.connect.features.events_calendar.ui.epoxy

import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps
import com.obdavex.connect.features.feed.ui.Image

/**
 * Sets every lateinit attribute (name, date, hostName, open, image), which bind reads without null
 * checks.
 */
fun buildEventModelFrom(event: EventsCalendarProps.EventCalendarItem): EventHolder_ {
  return with(event) {
    // The model id combines the event id with its own hash code.
    EventHolder_()
      .id(id + id.hashCode())
      .open(open)
      .premium(isPremium)
      .myEvent(isMyEvent)
      .image(Image(url = image.url, width = image.width, height = image.height))
      .name(name)
      .date(date)
      .started(isStarted)
      .finished(isFinished)
      .hostName(hostName)
      .rsvp(rsvp)
      .eventType(eventType)
      .edit(edit)
      .delete(delete)
  }
}
