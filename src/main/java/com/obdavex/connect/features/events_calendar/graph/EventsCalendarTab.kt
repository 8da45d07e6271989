/*
 * Exposes the events calendar to the UI by reading shared system state on every property access
 * and dispatching actions to change it. Nothing is cached, so each read reflects the current
 * store. loadMore sends the current end cursor and whether the event list is empty, which the
 * middleware uses to fetch the next page and decide how to report a failure.
 */
package com.obdavex.connect.features.events_calendar.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.events_calendar.actions.EventCalendarLoadMoreCalled
import com.obdavex.connect.features.events_calendar.actions.EventCalendarRefreshCalled
import com.obdavex.connect.utils.Command

class EventsCalendarTab(val system: ConnectSystem) {

    val events: List<Event> get() = system.state.events.eventsCalendarIds().map { system.event(it) }

    val isLoading: Boolean get() = system.state.events.eventsCalendarIsLoading()
    val endCursor: String? get() = system.state.events.eventsCalendarEndCursor()
    val hasNextPage: Boolean get() = system.state.events.eventsCalendarHasNextPage()
    /**
     * Null when there is no next page, so no load-more command is offered.
     */
    val loadMoreIfCan: Command? get() = if (hasNextPage) Command(::loadMore) else null
    val isLoadingMore: Boolean get() = system.state.events.eventsCalendarIsLoadingMore()

    fun refresh() = system.dispatch(EventCalendarRefreshCalled())
    fun loadMore() = system.dispatch(EventCalendarLoadMoreCalled(endCursor, events.isEmpty()))

}
