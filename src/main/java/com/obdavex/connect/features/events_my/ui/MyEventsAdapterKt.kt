@file:JvmName("MyEventsAdapterKt")

package com.obdavex.connect.features.events_my.ui

import com.obdavex.connect.data.EventProps.RSVP
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps.EventsCalendarCell
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps.EventsCalendarCell.DateHeader
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps.EventsCalendarCell.EventItem
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps.EventsCalendarCell.MainHeader
import com.obdavex.connect.features.events_my.ui.MyEventsProps.MyEventsTypeProps.Empty
import com.obdavex.connect.features.events_my.ui.MyEventsProps.MyEventsTypeProps.Loaded
import com.obdavex.connect.features.events_my.ui.MyEventsProps.MyEventsTypeProps.Loading
import com.obdavex.connect.utils.extensions.buildDiffer

/**
 * Cells of different kinds are never the same item and never have the same content.
 */
val eventsDiffer = buildDiffer<EventsCalendarCell>(areItemsTheSame = { oldItem, newItem ->
  when {
    oldItem is EventItem && newItem is EventItem -> oldItem.event.id == newItem.event.id
    oldItem is DateHeader && newItem is DateHeader -> oldItem.startDate == newItem.startDate &&
        oldItem.endDate == newItem.endDate
    // Any two main headers count as one item, so the header row is updated in place rather than
    // replaced.
    oldItem is MainHeader && newItem is MainHeader -> true
    else -> false
  }
}, areContentsTheSame = { oldItem, newItem ->
  when {
    // Image and host are not compared, so only name, RSVP subtype, date, start state and id
    // trigger a rebind.
    oldItem is EventItem && newItem is EventItem ->
      oldItem.event.name == newItem.event.name &&
          (
              (oldItem.event.rsvp is RSVP.Pending && newItem.event.rsvp is RSVP.Pending) ||
                  (oldItem.event.rsvp is RSVP.NotGoing && newItem.event.rsvp is RSVP.NotGoing) ||
                  (oldItem.event.rsvp is RSVP.Going && newItem.event.rsvp is RSVP.Going) ||
                  (oldItem.event.rsvp == null && newItem.event.rsvp == null)
              ) &&
          oldItem.event.date == newItem.event.date &&
          oldItem.event.isStarted == newItem.event.isStarted &&
          oldItem.event.id == newItem.event.id
    oldItem is DateHeader && newItem is DateHeader -> oldItem.startDate == newItem.startDate &&
        oldItem.endDate == newItem.endDate
    // The events state is compared by subtype only: two Loading states match, Loading and Loaded
    // do not, and two Empty states match even with different createEvent commands.
    oldItem is MainHeader && newItem is MainHeader -> oldItem.hostingEventsAmount == newItem.hostingEventsAmount &&
        oldItem.pastEventsAmount == newItem.pastEventsAmount &&
        (
            (oldItem.events is Loaded && newItem.events is Loaded) ||
                (oldItem.events is Loading && newItem.events is Loading) ||
                (oldItem.events is Empty && newItem.events is Empty)
            )
    else -> false
  }
})
