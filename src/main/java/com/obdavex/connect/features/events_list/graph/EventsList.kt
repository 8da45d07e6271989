/*
 * Read-only view over the events list slice of app state: every getter rereads
 * system.state.events, items maps the stored ids through system.event, and loadMoreIfCan returns a
 * Command only while hasNextPage is true.
 */
package com.obdavex.connect.features.events_list.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.events_list.state.EventsListState
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EventsList(val system: ConnectSystem) {
    val type: EventsListState.EventListType
        get() = system.state.events.eventsListType()
    val items: List<Event>
        get() = system.state.events.eventsListIds().map { system.event(it) }
    val endCursor: String?
        get() = system.state.events.eventsListEndCursor()
    val hasNextPage: Boolean
        get() = system.state.events.eventsListHasNextPage()
    val loadMore: CommandWith<String?>?
        get() = system.state.events.eventsListLoadMore()

    val loadMoreIfCan: Command?
        get() = if (hasNextPage) {
            Command(this::loadMore)
        } else {
            null
        }

    /**
     * Passes the current end cursor to the stored load-more command, and does nothing if no
     * command is stored.
     */
    fun loadMore() {
        loadMore?.invoke(endCursor)
    }
}
