/*
 * Holds the events list state: which list is shown, the loaded event ids, the pagination cursor
 * and has-next-page flag, and the command that fetches the next page.
 */
package com.obdavex.connect.features.events_list.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.event_details.actions.EventDeleted
import com.obdavex.connect.utils.CommandWith

class EventsListState(
    var type: EventListType = EventListType.HostingEvents,
    var eventsIds: MutableList<String> = mutableListOf(),
    var eventEndCursor: String? = null,
    var hasNextPage: Boolean = false,
    var loadMore: CommandWith<String?>? = null
) : BaseState {

    /**
     * Dynamic carries an optional title, and the other list types are singletons.
     */
    sealed class EventListType {
        class Dynamic(val title: String?) : EventListType()
        object HostingEvents : EventListType()
        object PastEvents : EventListType()
        object InvitedEvents : EventListType()
    }

    /**
     * Only EventDeleted is handled, and it removes that id from eventsIds. If the id is absent, or
     * the action is of any other kind, the state stays unchanged.
     */
    override fun reduce(action: ReduxAction) {
        when (action) {
            is EventDeleted -> eventsIds.remove(action.id)
        }
    }
}
