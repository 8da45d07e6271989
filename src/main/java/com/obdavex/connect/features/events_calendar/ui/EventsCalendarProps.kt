/*
 * Holds the immutable view state for the events calendar: a load state, plus a refresh command.
 * The load state is Loading, Loaded with paginated cells, or Empty with a create-event command. A
 * cell is a date header, an event item, or a main header that carries event counts and navigation
 * commands.
 */
package com.obdavex.connect.features.events_calendar.ui

import com.obdavex.connect.data.EventProps
import com.obdavex.connect.features.events_list.ui.EventCardType
import com.obdavex.connect.features.events_my.ui.MyEventsProps
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.EpoxyPaginationData

class EventsCalendarProps(
  val events: EventsCalendarTypeProps,
  val refresh: Command
) {

  sealed class EventsCalendarTypeProps {

    object Loading : EventsCalendarTypeProps()

    class Loaded(val pagination: EpoxyPaginationData<EventsCalendarCell>) : EventsCalendarTypeProps()

    class Empty(val createEvent: Command) : EventsCalendarTypeProps()
  }

  sealed class EventsCalendarCell {

    class MainHeader(
      val events: MyEventsProps.MyEventsTypeProps,
      val calendarState: MyEventsProps.CalendarStateProps,
      val hostingEventsAmount: Int,
      val pastEventsAmount: Int,
      val openHostingEvents: Command,
      val openPastEvents: Command
    ) : EventsCalendarCell()

    /**
     * Dates use the yyyy-MM-dd form that DateHolder parses, and a null endDate means a single-day
     * entry.
     */
    class DateHeader(val startDate: String, val endDate: String?) : EventsCalendarCell()

    class EventItem(val event: EventCalendarItem) : EventsCalendarCell()
  }

  class EventCalendarItem(
    val open: Command,
    val isMyEvent: Boolean,
    val isPremium: Boolean,
    val id: String,
    val image: Image,
    val name: String,
    val date: String,
    val isStarted: Boolean,
    val isFinished: Boolean,
    val hostName: String,
    val rsvp: EventProps.RSVP?,
    val eventType: EventCardType?,
    val edit: Command?,
    val delete: Command?
  )
}

/**
 * Returns the create-event command only for the Empty state, and null for every other state.
 */
fun EventsCalendarProps.EventsCalendarTypeProps.createEvent(): Command? {
  return if (this is EventsCalendarProps.EventsCalendarTypeProps.Empty) this.createEvent else null
}
