/*
 * Builds the events list screen props from core.system.events.eventsList. Each Event becomes a
 * card item with open, RSVP, edit and delete commands. The items go into PaginationData2 together
 * with loadMoreIfCan, which is null once no further page exists, and the props also carry the list
 * type.
 */
package com.obdavex.connect.features.events_list.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.events_list.ui.EventCardType
import com.obdavex.connect.features.events_list.ui.EventsListProps
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.date_utils.formatEventDate
import com.obdavex.connect.utils.date_utils.isEventFinished
import com.obdavex.connect.utils.date_utils.isEventStarted
import com.obdavex.connect.utils.view.recycler.PaginationData2

class EventsListPresenter(val core: Core) : BasePresenter<EventsListProps>(core) {
    override fun build(): EventsListProps {
        val eventsList = core.system.events.eventsList
        val items = eventsList.items
        return EventsListProps(
            PaginationData2(buildEventListItem(items), eventsList.loadMoreIfCan),
            eventsList.type
        )
    }

    private fun buildEventListItem(events: List<Event>): List<EventsListProps.EventListItem> =
        events.map { buildEvent(it) }

    private fun buildEvent(event: Event): EventsListProps.EventListItem {
        val conferenceLink = event.conferenceLink
        val location = event.location
        // A conference link takes priority over a location, so an event with both becomes Online.
        // An event with neither gets a null type.
        val type = when {
            conferenceLink != null -> EventCardType.Online(conferenceLink, Command(event::joinOnline))
            location != null -> EventCardType.Offline(
                location.locationName,
                location.locationAddress
            )
            else -> null
        }
        // The RSVP button is set to null for the user's own events. The arguments are positional
        // and must stay in the order of EventsListProps.EventListItem's constructor.
        return EventsListProps.EventListItem(
            Command(event::open),
            event.isMy,
            event.isPremium,
            event.id,
            Image(event.image.url, event.image.width, event.image.height),
            event.title,
            event.formatEventDate(),
            event.isEventStarted(),
            event.isEventFinished(),
            event.author.fullname,
            if (event.isMy) null else event.rsvpButton,
            type,
            event.editIfMy,
            event.deleteIfMy
        )
    }
}
