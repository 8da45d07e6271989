/*
 * Builds MyEventsProps from the myEventsTab state. It picks a Loaded, Loading or Empty header
 * state, turns the accepted events into calendar cells through eventsCalendarPresenter, and puts
 * one MainHeader cell first. It then wraps the cells with loadMoreIfCan in PaginationData2.
 */
package com.obdavex.connect.features.events_my.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps
import com.obdavex.connect.features.events_my.ui.MyEventsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

class MyEventsPresenter(private val core: Core) : BasePresenter<MyEventsProps>(core) {
  override fun build(): MyEventsProps {
    with(core.system.events.myEventsTab) {
      // Branch order matters: any accepted events show as Loaded even while isLoading is true.
      // Empty is chosen only when the list is empty and nothing is loading, and it offers
      // openCreateEvent.
      val myEventsType = when {
        acceptedEvents.isNotEmpty() -> MyEventsProps.MyEventsTypeProps.Loaded()
        isLoading -> MyEventsProps.MyEventsTypeProps.Loading
        else -> {
          MyEventsProps.MyEventsTypeProps.Empty(Command(core.newEventPresenter::openCreateEvent))
        }
      }

      val calendarEvents =
          core.eventsCalendarPresenter.buildCalendarEvents(acceptedEvents).toMutableList()

      // apply changes calendarEvents in place, so calendarCellData is the same list with the
      // header inserted at index 0; for example, three built cells become four.
      val calendarCellData = calendarEvents.apply {
        add(
            0, EventsCalendarProps.EventsCalendarCell.MainHeader(
            events = myEventsType,
            calendarState = MyEventsProps.CalendarStateProps.Removed(Command(::getCalendarId)),
            hostingEventsAmount = hostingEventsAmount,
            pastEventsAmount = pastEventsAmount,
            openHostingEvents = Command(::openHostingEvents),
            openPastEvents = Command(::openPastEvents)
        )
        )
      }

      val paginationData = PaginationData2(
          calendarCellData,
          loadMoreIfCan
      )

      return MyEventsProps(
          acceptedEventsPagination = paginationData,
          isMoreLoading = isMoreLoading,
          refresh = Command(::refresh)
      )
    }
  }
}
