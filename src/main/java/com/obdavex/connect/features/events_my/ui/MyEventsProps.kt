/*
 * State for the my-events screen: the accepted events page, whether another page is loading, and a
 * refresh command. It also nests sealed states for the screen type and for whether an event is in
 * the calendar.
 */
package com.obdavex.connect.features.events_my.ui

import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps.EventsCalendarCell
import com.obdavex.connect.features.events_my.ui.MyEventsProps.MyEventsTypeProps.Empty
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

class MyEventsProps(
  val acceptedEventsPagination: PaginationData2<EventsCalendarCell>,
  val isMoreLoading: Boolean,
  val refresh: Command
) {

  sealed class MyEventsTypeProps {
    class Loaded : MyEventsTypeProps()
    object Loading : MyEventsTypeProps()
    class Empty(
      val createEvent: Command
    ) : MyEventsTypeProps()
  }

  /**
   * action aliases remove for Added and add for Removed, so callers can toggle without checking
   * the subtype.
   */
  sealed class CalendarStateProps(val action: Command) {
    class Added(val remove: Command) :
      CalendarStateProps(action = remove)

    class Removed(val add: Command) :
      CalendarStateProps(action = add)
  }
}

/**
 * Returns the create command only for Empty, and null for Loaded and Loading.
 */
fun MyEventsProps.MyEventsTypeProps.createEvent() = (this as? Empty)?.createEvent
