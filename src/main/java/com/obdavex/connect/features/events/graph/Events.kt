/*
 * Gives the events feature its data status, its tab objects and the calls that reload them. Each
 * tab property builds a new tab object around the shared system on every read, so nothing is
 * cached here. The presenter routes tab switches and retries through tabChanged and refresh, which
 * either reload one tab or dispatch a load action.
 */
package com.obdavex.connect.features.events.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.event_details.actions.EventDetailsLoadCalled
import com.obdavex.connect.features.events.actions.EventsAllTabsLoadCalled
import com.obdavex.connect.features.events.state.EventsState
import com.obdavex.connect.features.events.ui.EventsProps
import com.obdavex.connect.features.events_calendar.graph.EventsCalendarTab
import com.obdavex.connect.features.events_discover.graph.DiscoverEventsTab
import com.obdavex.connect.features.events_list.graph.EventsList
import com.obdavex.connect.features.events_my.graph.MyEventsTab

class Events(private val system: ConnectSystem) {

    fun getStatus(): EventsState.DataState = system.state.events.eventsDataState()

    val discoverEventsTab get() = DiscoverEventsTab(system)

    val calendarEventsTab get() = EventsCalendarTab(system)

    val myEventsTab get() = MyEventsTab(system)

    val eventsList get() = EventsList(system)

    /**
     * Calendar and my-events fully refresh, while discover reloads only its categories. Any other
     * screen does nothing.
     */
    suspend fun tabChanged(screen: EventsProps.EventScreens) {
        when (screen) {
            EventsProps.EventScreens.CALENDAR -> calendarEventsTab.refresh()
            EventsProps.EventScreens.MY_EVENTS -> myEventsTab.refresh()
            EventsProps.EventScreens.DISCOVER -> discoverEventsTab.loadCategories()
            else -> {
            }
        }
    }

    fun refresh() {
        system.dispatch(EventsAllTabsLoadCalled())
        discoverEventsTab.loadCategories()
    }

    /**
     * Dispatches through system.core rather than system.dispatch, unlike refresh.
     */
    fun loadEventDetails(eventId: String) {
        system.core.dispatch(EventDetailsLoadCalled(eventId))
    }
}
