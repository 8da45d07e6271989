/*
 * Turns the calendar events tab held in core system state into props for the calendar screen.
 * build picks a loaded, loading or empty state, and for the loaded case buildCalendarEvents groups
 * events by start day. Each group becomes a date header followed by its event cards, which
 * buildEvent fills with data and with commands bound to the event's own actions.
 */
package com.obdavex.connect.features.events_calendar.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps
import com.obdavex.connect.features.events_list.ui.EventCardType
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.date_utils.formatEventDate
import com.obdavex.connect.utils.date_utils.isEventFinished
import com.obdavex.connect.utils.date_utils.isEventStarted
import com.obdavex.connect.utils.date_utils.isoLocalDateFormatter
import com.obdavex.connect.utils.date_utils.parseZonedDateTime
import com.obdavex.connect.utils.view.recycler.EpoxyPaginationData
import org.threeten.bp.LocalDate

class EventsCalendarPresenter(private val core: Core) : BasePresenter<EventsCalendarProps>(core) {

  override fun build(): EventsCalendarProps {
    val events = core.system.events.calendarEventsTab
    return EventsCalendarProps(
      events = when {
        // A non-empty list is checked before isLoading, so events already held stay on screen
        // while a load is in flight.
        events.events.isNotEmpty() -> EventsCalendarProps.EventsCalendarTypeProps.Loaded(
          EpoxyPaginationData(
            list = buildCalendarEvents(events.events),
            isLoadingMore = events.isLoadingMore,
            loadMore = events.loadMoreIfCan,
          ),
        )
        events.isLoading -> EventsCalendarProps.EventsCalendarTypeProps.Loading
        // Reached only when nothing is loading and there are no events; the empty state carries a
        // command that opens event creation.
        events.events.isEmpty() -> EventsCalendarProps.EventsCalendarTypeProps.Empty(
          Command(core.newEventPresenter::openCreateEvent),
        )
        else -> EventsCalendarProps.EventsCalendarTypeProps.Empty(Command(core.newEventPresenter::openCreateEvent))
      },
      refresh = Command(events::refresh),
    )
  }

  /**
   * Headers come out in the order groupEventsByDate found each day, and each header is placed
   * directly before that day's cards.
   */
  fun buildCalendarEvents(calendarEvents: List<Event>): List<EventsCalendarProps.EventsCalendarCell> {
    val eventsGroupByDate = groupEventsByDate(calendarEvents)

    val result = mutableListOf<EventsCalendarProps.EventsCalendarCell>()
    eventsGroupByDate.forEach {
      val events = it.value.map { event -> EventsCalendarProps.EventsCalendarCell.EventItem(buildEvent(event)) }
      // The second header value is the end date of the group's last event, formatted as an ISO
      // local date; it is null when that event has no end date.
      result += EventsCalendarProps.EventsCalendarCell.DateHeader(
          it.key,
          it.value.last().endDate?.let { endDate -> isoLocalDateFormatter.format(parseZonedDateTime(endDate)) },
        )
      result += events
    }

    return result
  }

  private fun groupEventsByDate(calendarEvents: List<Event>): Map<String, MutableList<Event>> {
    // A linked map keeps days in first-seen order; nothing is sorted here, so the output order
    // depends on the order of calendarEvents.
    val eventsByDate = linkedMapOf<String, MutableList<Event>>()

    calendarEvents.forEach { event ->
      val date = parseZonedDateTime(event.startDate).toLocalDate()
      // Events that started before today are listed under today's date
      val key = if (date.isBefore(LocalDate.now())) { isoLocalDateFormatter.format(LocalDate.now()) } else { isoLocalDateFormatter.format(date) }
      // getOrPut creates the day's list the first time a key appears, and later events on that day
      // are appended in input order.
      eventsByDate.getOrPut(key, { mutableListOf() }).add(event)
    }

    return eventsByDate
  }

  /**
   * Maps one event to a calendar card; rsvp is hidden for the user's own events.
   */
  private fun buildEvent(event: Event): EventsCalendarProps.EventCalendarItem {
    val conferenceLink = event.conferenceLink
    val location = event.location
    return EventsCalendarProps.EventCalendarItem(
      open = Command(event::open),
      isMyEvent = event.isMy,
      isPremium = event.isPremium,
      id = event.id,
      image = Image(event.image.url, event.image.width, event.image.height),
      name = event.title,
      date = event.formatEventDate(),
      isStarted = event.isEventStarted(),
      isFinished = event.isEventFinished(),
      hostName = event.author.fullname,
      rsvp = if (event.isMy) null else event.rsvpButton,
      eventType = when {
        // A conference link is checked before location, so an event with both shows as online;
        // with neither, eventType is null.
        conferenceLink != null -> EventCardType.Online(conferenceLink, Command(event::joinOnline))
        location != null -> EventCardType.Offline(
          location.locationName,
          location.locationAddress,
        )
        else -> null
      },
      edit = event.editIfMy,
      delete = event.deleteIfMy,
    )
  }
}
