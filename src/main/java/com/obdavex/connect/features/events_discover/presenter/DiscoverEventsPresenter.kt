/*
 * Turns the discover tab state held in core.system.events into view props. The state is Loaded,
 * holding the invited count, filtered category rows and an optional permission command, or else
 * Loading or Empty. A reload command bound to loadCategories is added in every case. Each event in
 * a kept category becomes a card item whose commands are bound to that event, so taps act on the
 * tab's own objects.
 */
package com.obdavex.connect.features.events_discover.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.events_discover.graph.DiscoverEventsTab
import com.obdavex.connect.features.events_discover.ui.DiscoverEventsProps
import com.obdavex.connect.features.events_list.ui.EventCardType
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.formatEventDate
import com.obdavex.connect.utils.date_utils.isEventFinished
import com.obdavex.connect.utils.date_utils.isEventStarted

internal class DiscoverEventsPresenter(private val core: Core) : BasePresenter<DiscoverEventsProps>(core) {

    override fun build(): DiscoverEventsProps {
        val discoverEventsTab = core.system.events.discoverEventsTab
        return DiscoverEventsProps(
            when {
                discoverEventsTab.categories.isNotEmpty() -> DiscoverEventsProps.DiscoverPropsState.Loaded(
                    discoverEventsTab.invitedAmount,
                    Command(discoverEventsTab::openInvitedEvents),
                    buildCategories(discoverEventsTab.categories),
                    if (core.locationOperations.isLocationPermissionGranted) null else Command(this::getPermission))

                discoverEventsTab.isLoading -> DiscoverEventsProps.DiscoverPropsState.Loading

                discoverEventsTab.categories.isEmpty() -> DiscoverEventsProps.DiscoverPropsState.Empty

                else -> DiscoverEventsProps.DiscoverPropsState.Empty
            },
            Command(discoverEventsTab::loadCategories)
        )
    }

    private fun getPermission() {
        core.locationOperations.getLocation()
    }

    private fun buildCategories(categories: List<DiscoverEventsTab.Category>): List<DiscoverEventsProps.DiscoverCategoryProps> {
        // Example: given near_me with no events, music with no events and sports with 2 events,
        // and no permission, near_me and sports are kept. With permission granted, only sports is
        // kept.
        return categories.mapNotNull {
            // Empty categories are dropped, except "near_me" while location permission is missing
            if (it.events.isNotEmpty() || (it.code == "near_me" && !core.locationOperations.isLocationPermissionGranted)) {
                DiscoverEventsProps.DiscoverCategoryProps(
                    it.id,
                    it.title, it.code,
                    it.events.map { event ->
                        buildEvent(event)
                    },
                    Command(it::openAllEvents))
            } else null
        }
    }

    private fun buildEvent(event: Event): DiscoverEventsProps.DiscoverEventItem {
        val conferenceLink = event.conferenceLink
        val location = event.location
        // A conference link wins over a location, so an event with both becomes Online. An event
        // with neither gets a null card type.
        val eventType = when {
            conferenceLink != null -> EventCardType.Online(conferenceLink, Command(event::joinOnline))
            location != null -> EventCardType.Offline(location.locationName, location.locationAddress)
            else -> null
        }
        // Events the user owns get a null RSVP button. The members command is bound to
        // event.model, so running it passes that event's model to
        // eventMembersPresenter.openEventUsers.
        return DiscoverEventsProps.DiscoverEventItem(
            Command(event::open),
            event.editIfMy,
            event.deleteIfMy,
            event.isPremium,
            event.isNew,
            event.isMy,
            event.id,
            Image(event.image.url, event.image.width, event.image.height),
            event.title,
            event.formatEventDate(),
            event.isEventStarted(),
            event.isEventFinished(),
            event.author.fullname,
            if (!event.isMy) event.rsvpButton else null,
            eventType,
            event.acceptedUsersAvatars,
            event.acceptedUsersCount,
            CommandWith(core.eventMembersPresenter::openEventUsers).bind(event.model)
        )
    }
}
