/*
 * Reads the accepted, hosting and past event figures from system.state.events and drives paging
 * through networkOperations with a page size of 10. Each fetch dispatches the returned data as an
 * action on success and otherwise hands the result to handleErrors. Accepted events are fetched
 * here directly. Hosting and past lists are opened by dispatching an action that carries a
 * load-more command bound to this class's private fetchers.
 */
package com.obdavex.connect.features.events_my.graph

import com.obdavex.connect.core.actions.NoInternetConnectionAction
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations.Result
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.events_my.actions.AcceptedEventsLoadMoreCalled
import com.obdavex.connect.features.events_my.actions.AcceptedEventsLoaded
import com.obdavex.connect.features.events_my.actions.AcceptedEventsRefreshed
import com.obdavex.connect.features.events_my.actions.AcceptedEventsStartedLoading
import com.obdavex.connect.features.events_my.actions.CalendarSynced
import com.obdavex.connect.features.events_my.actions.EventsListHostingOpened
import com.obdavex.connect.features.events_my.actions.EventsListPastOpened
import com.obdavex.connect.features.events_my.actions.HostingEventsLoaded
import com.obdavex.connect.features.events_my.actions.PastEventsLoaded
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class MyEventsTab(
    val system: ConnectSystem,
) {
    /**
     * Like every getter here, this recomputes from system.state on each read, so this object
     * caches nothing.
     */
    val isLoading get() = system.state.events.isMyEventsLoading()

    /**
     * Resolves each stored id through system.event in the order of acceptedEventIds; an empty id
     * list gives an empty list.
     */
    val acceptedEvents: List<Event> get() = system.state.events.acceptedEventIds().map { system.event(it) }

    val acceptedEventsEndCursor get() = system.state.events.acceptedEventsEndCursor()

    private val acceptedEventsHasNextPage
        get() = system.state.events.acceptedEventsHasNextPage()

    val isMoreLoading get() = system.state.events.acceptedEventsIsMoreLoading()

    /**
     * Null when state reports no next page, so callers get no command to run; otherwise it is a
     * Command bound to loadMore.
     */
    val loadMoreIfCan get() = if (acceptedEventsHasNextPage) Command(::loadMore) else null

    val hostingEventsAmount get() = system.state.events.hostingEventsAmount()

    val pastEventsAmount get() = system.state.events.pastEventsAmount()

    suspend fun openHostingEvents() {
        // The command in the action calls loadMoreHostingEvents with whatever cursor its caller
        // supplies, null included.
        system.dispatch(EventsListHostingOpened(CommandWith(::loadMoreHostingEvents)))
    }

    suspend fun openPastEvents() {
        system.dispatch(EventsListPastOpened(CommandWith(::loadMorePastEvents)))
    }

    fun getCalendarId() {
        system.dispatch(CalendarSynced())
    }

    suspend fun removeCalendar() {

    }

    /**
     * Fetches 10 hosting events after endCursor. Only success is dispatched, and any other result
     * goes to handleErrors.
     */
    private suspend fun loadMoreHostingEvents(endCursor: String?) {
        when (val result = system.core.networkOperations.getHostingEvents(amount = 10, next = endCursor)) {
            is Result.Data -> {
                system.dispatch(HostingEventsLoaded(result.value))
            }
            else -> system.core.handleErrors(result)
        }
    }

    private suspend fun loadMorePastEvents(endCursor: String?) {
        when (val result = system.core.networkOperations.getPastEvents(amount = 10, next = endCursor)) {
            is Result.Data -> {
                system.dispatch(PastEventsLoaded(result.value))
            }
            else -> system.core.handleErrors(result)
        }
    }

    /**
     * Marks loading first, then fetches the first 10 accepted events with a null cursor. Success
     * is dispatched as AcceptedEventsRefreshed, and failures go to handleErrors.
     */
    suspend fun refresh() {
        system.core.dispatch(AcceptedEventsStartedLoading())
        when (val result = system.core.networkOperations.getInitialAcceptedEvents(amount = 10, next = null)) {
            is Result.Data -> {
                system.core.dispatch(AcceptedEventsRefreshed(result.value))
            }
            else -> system.core.handleErrors(result)
        }
    }

    /**
     * Dispatches AcceptedEventsLoadMoreCalled before the request, then fetches 10 events after
     * acceptedEventsEndCursor, which is read from state at call time.
     */
    suspend fun loadMore() {
        system.core.dispatch(AcceptedEventsLoadMoreCalled())
        when (val result =
            system.core.networkOperations.getAcceptedEvents(amount = 10, next = acceptedEventsEndCursor)) {
            is Result.Data -> {
                system.core.dispatch(AcceptedEventsLoaded(result.value))
            }
            is Result.NoInternetConnection -> {
                // When no calendar ids are stored, an offline result dispatches
                // NoInternetConnectionAction; otherwise it goes to handleErrors like other
                // failures.
                if (system.core.readState.events.eventsCalendarIds().isEmpty()) {
                    system.core.dispatch(NoInternetConnectionAction())
                } else {
                    system.core.handleErrors(result)
                }
            }
            else -> system.core.handleErrors(result)
        }

    }
}
