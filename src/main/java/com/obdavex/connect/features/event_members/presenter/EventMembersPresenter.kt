/*
 * Turns the app's global state into the props for an event's members screen, and supplies the
 * commands that load, page and search the accepted and invited member lists. Data goes one way:
 * network calls fetch a page, the result is dispatched as an action into core state, and build()
 * reads that state again to produce lists, next-page commands and search callbacks. Each list
 * shows either its plain paged data or its search data, chosen from the stored query and search
 * results. Typed queries are debounced through core.system.jobForDelays, a single job that every
 * query change or clear cancels first. Every loader except openEventUsers takes its event id from
 * eventMembersId() in state, while openEventUsers dispatches EventMembersOpened and then uses the
 * id of the event it was given.
 */
package com.obdavex.connect.features.event_members.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.event_members.actions.AcceptedMembersLoaded
import com.obdavex.connect.features.event_members.actions.AcceptedMembersSearchCleared
import com.obdavex.connect.features.event_members.actions.AcceptedMembersSearchLoaded
import com.obdavex.connect.features.event_members.actions.EventMembersOpened
import com.obdavex.connect.features.event_members.actions.InvitedMembersLoaded
import com.obdavex.connect.features.event_members.actions.InvitedMembersSearchCleared
import com.obdavex.connect.features.event_members.actions.InvitedMembersSearchLoaded
import com.obdavex.connect.features.event_members.actions.InvitedNetworksLoaded
import com.obdavex.connect.features.event_members.ui.EventMembersProps
import com.obdavex.connect.features.friends_search.presenter.MIN_SEARCH_SYMBOLS_COUNT
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.network.api.EventResponse
import com.obdavex.connect.network.api.fullname
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds no state of its own. Everything it shows comes from core.readState, and everything it
 * loads is written back through core.dispatch.
 */
class EventMembersPresenter(private val core: Core) : BasePresenter<EventMembersProps>(core) {

    /**
     * Reads one state snapshot and takes every value from it, so the props reflect a single moment
     * even if loads finish while it runs.
     */
    override fun build(): EventMembersProps {
        val state = core.readState
        val isEventEditable = state.events.eventIsEditable()
        val eventAcceptedMembersIds = state.events.eventAcceptedMembersIds()
        val eventAcceptedMembersHasNextPage = state.events.eventAcceptedMembersHasNextPage()
        val eventAcceptedMembersCount = state.events.eventAcceptedMembersCount()
        val eventAcceptedMembersSearchQuery = state.events.eventAcceptedMembersSearchQuery()
        val eventAcceptedMembersSearchHasNextPage = state.events.eventAcceptedMembersSearchHasNextPage()
        val eventAcceptedMembersSearchResults = state.events.eventAcceptedMembersSearchResults()
        val eventInvitedMembersIds = state.events.eventInvitedMembersIds()
        val eventInvitedMembersHasNextPage = state.events.eventInvitedMembersHasNextPage()
        val eventInvitedMembersCount = state.events.eventInvitedMembersCount()
        val eventInvitedMembersSearchQuery = state.events.eventInvitedMembersSearchQuery()
        val eventInvitedMembersSearchHasNextPage = state.events.eventInvitedMembersSearchHasNextPage()
        val eventInvitedMembersSearchResults = state.events.eventInvitedMembersSearchResults()
        val eventInvitedNetworksIds = state.events.eventInvitedNetworksIds()
        val eventMembersLoading = state.events.eventMembersIsLoading()

        // The invite command exists only for editable events and is null otherwise.
        val inviteGuestsProps = if (isEventEditable) {
            Command(core.system.event(state.events.eventMembersId())::openInvites)
        } else {
            null
        }

        // While members are loading, the Loading case replaces both lists entirely, so no list,
        // count or search props are built.
        val members = if (eventMembersLoading) {
            EventMembersProps.EventMembers.Loading
        } else {
            EventMembersProps.EventMembers.Loaded(
                acceptedMembers = EventMembersProps.EventMembersListProps(
                    eventAcceptedMembersCount,
                    if (eventAcceptedMembersSearchResults.isEmpty() && (eventAcceptedMembersSearchQuery == null || eventAcceptedMembersSearchQuery.isEmpty())) {
                        // Plain paged data is used only when there are no search results and the
                        // query is null or empty. With query "ab" and no results yet, SearchData
                        // is chosen and shows an empty list. With results present and a null
                        // query, SearchData is still chosen.
                        EventMembersProps.EventMembersListProps.PageType.MembersData(
                            PaginationData2(
                                buildEventItems(eventAcceptedMembersIds),
                                if (eventAcceptedMembersHasNextPage) Command(this::loadMoreAcceptedUsers) else null
                            )
                        )
                    } else {
                        EventMembersProps.EventMembersListProps.PageType.SearchData(
                            PaginationData2(
                                buildEventMembers(eventAcceptedMembersSearchResults),
                                if (eventAcceptedMembersSearchHasNextPage) Command(this::loadMoreAcceptedUsersSearch) else null
                            )
                        )
                    },
                    eventAcceptedMembersSearchQuery,
                    CommandWith(this::acceptedUsersQueryChanged),
                    Command(this::clearAcceptedEventsQuery)
                ),
                invitedMembers = EventMembersProps.EventMembersListProps(
                    eventInvitedMembersCount,
                    if (eventInvitedMembersSearchResults.isEmpty() && (eventInvitedMembersSearchQuery == null || eventInvitedMembersSearchQuery.isEmpty())) {
                        // Unlike the accepted list, the invited page also carries the invited
                        // networks, placed before the members by buildEventItems.
                        EventMembersProps.EventMembersListProps.PageType.MembersData(
                            PaginationData2(
                                buildEventItems(eventInvitedMembersIds, eventInvitedNetworksIds),
                                if (eventInvitedMembersHasNextPage) Command(this::loadMoreInvitedUsers) else null
                            )
                        )
                    } else {
                        EventMembersProps.EventMembersListProps.PageType.SearchData(
                            PaginationData2(
                                buildEventMembers(eventInvitedMembersSearchResults),
                                if (eventInvitedMembersSearchHasNextPage) Command(this::loadMoreInvitedUsersSearch) else null
                            )
                        )
                    },
                    eventInvitedMembersSearchQuery,
                    CommandWith(this::invitedUsersQueryChanged),
                    Command(this::clearInvitedEventsQuery)
                ),
            )
        }

        // The refresh command is bound to the event id read now, so running it later reloads this
        // event even if the id in state has changed since.
        return EventMembersProps(
            inviteGuestsProps,
            Command(core::popCurrentScreen),
            members,
            CommandWith(this::refresh).bind(state.events.eventMembersId())
        )
    }

    /**
     * The three loads run one after another. A failed load is passed to handleErrors and does not
     * stop the ones after it.
     */
    suspend fun refresh(eventId: String) {
        acceptedUsers(eventId)
        invitedUsers(eventId)
        invitedNetworks(eventId)
    }

    /**
     * Continues from the end cursor stored by the previous accepted page, so repeated calls walk
     * forward page by page.
     */
    private suspend fun loadMoreAcceptedUsers() {
        acceptedUsers(
            core.readState.events.eventMembersId(),
            core.readState.events.eventAcceptedMembersEndCursor()
        )
    }

    private suspend fun loadMoreInvitedUsers() {
        invitedUsers(
            core.readState.events.eventMembersId(),
            core.readState.events.eventInvitedMembersEndCursor()
        )
    }

    /**
     * Reuses the stored query and search cursor, so the next page continues the same search
     * instead of starting a new one.
     */
    suspend fun loadMoreAcceptedUsersSearch() {
        searchAcceptedUsers(
            core.readState.events.eventMembersId(),
            core.readState.events.eventAcceptedMembersSearchEndCursor(),
            core.readState.events.eventAcceptedMembersSearchQuery()
        )
    }

    suspend fun loadMoreInvitedUsersSearch() {
        searchInvitedUsers(
            core.readState.events.eventMembersId(),
            core.readState.events.eventInvitedMembersSearchEndCursor(),
            core.readState.events.eventInvitedMembersSearchQuery()
        )
    }

    /**
     * The opened event is dispatched and the screen opened before any network call, so the screen
     * exists while the three lists load one after another.
     */
    suspend fun openEventUsers(event: EventResponse) {
        core.dispatch(EventMembersOpened(event))
        core.routingOperations.openEventMembers()
        val eventId = event.id
        acceptedUsers(eventId)
        invitedUsers(eventId)
        invitedNetworks(eventId)
    }

    /**
     * Each keystroke cancels any search still waiting for its delay. Only a query left unchanged
     * for SEARCH_DELAY_MILLIS reaches the network.
     */
    private fun acceptedUsersQueryChanged(newQuery: String?) {
        core.system.jobForDelays?.cancel()
        Timber.d("newQuery = $newQuery")
        // A null or blank query clears the search. A non-blank query shorter than
        // MIN_SEARCH_SYMBOLS_COUNT only cancels the pending search and leaves the old results in
        // place.
        if (newQuery.isNullOrBlank()) {
            clearAcceptedEventsQuery()
        } else if (newQuery.length >= MIN_SEARCH_SYMBOLS_COUNT) {
            // Debounced: the search runs only once typing has paused.
            core.system.jobForDelays = core.system.coroutineScope.launch {
                delay(SEARCH_DELAY_MILLIS)
                // The event id is read when the delay ends, not when the key was pressed. A new
                // query starts from the first page.
                searchAcceptedUsers(
                    core.readState.events.eventMembersId(),
                    query = newQuery,
                    endCursor = null
                )
            }
        }
    }

    /**
     * This shares jobForDelays with the accepted list, so typing here also cancels a search still
     * waiting on the accepted list, and the reverse.
     */
    private fun invitedUsersQueryChanged(newQuery: String?) {
        core.system.jobForDelays?.cancel()
        Timber.d("newQuery = $newQuery")
        if (newQuery.isNullOrBlank()) {
            clearInvitedEventsQuery()
        } else if (newQuery.length >= MIN_SEARCH_SYMBOLS_COUNT) {
            // Debounced: the search runs only once typing has paused.
            core.system.jobForDelays = core.system.coroutineScope.launch {
                delay(SEARCH_DELAY_MILLIS)
                // As with accepted members, the event id is read when the delay ends and the
                // search starts from the first page.
                searchInvitedUsers(
                    core.readState.events.eventMembersId(),
                    query = newQuery,
                    endCursor = null
                )
            }
        }
    }

    /**
     * The pending job is cancelled before clearing, so a delayed search cannot finish afterwards
     * and bring back results the user cleared.
     */
    private fun clearAcceptedEventsQuery() {
        core.system.jobForDelays?.cancel()
        core.dispatch(AcceptedMembersSearchCleared())
    }

    private fun clearInvitedEventsQuery() {
        core.system.jobForDelays?.cancel()
        core.dispatch(InvitedMembersSearchCleared())
    }

    /**
     * Fetches pages of 20 and passes the query and cursor on to the action, so state knows which
     * query and which page the results belong to. A null cursor asks for the first page.
     */
    private suspend fun searchAcceptedUsers(eventId: String, endCursor: String? = null, query: String?) {
        val result =
            core.networkOperations.getUsersAcceptedEvent(
                20,
                endCursor,
                eventId,
                query
            )
        // Any result other than Data goes to handleErrors and nothing is dispatched, so the stored
        // results stay as they were.
        if (result is NetworkOperations.Result.Data) {
            core.dispatch(
                AcceptedMembersSearchLoaded(
                    result.value,
                    query,
                    endCursor
                )
            )
        } else {
            core.handleErrors(result)
        }
    }

    /**
     * This mirrors searchAcceptedUsers but calls the invited-users endpoint and dispatches
     * InvitedMembersSearchLoaded.
     */
    private suspend fun searchInvitedUsers(eventId: String, endCursor: String? = null, query: String?) {
        val result =
            core.networkOperations.getUsersInvitedToEvent(
                20,
                endCursor,
                eventId,
                query
            )
        if (result is NetworkOperations.Result.Data) {
            core.dispatch(
                InvitedMembersSearchLoaded(
                    result.value,
                    query,
                    endCursor
                )
            )
        } else {
            core.handleErrors(result)
        }
    }

    /**
     * This is the same endpoint as the accepted search but without a query. The cursor given here
     * is passed to AcceptedMembersLoaded along with the page.
     */
    private suspend fun acceptedUsers(eventId: String, endCursor: String? = null) {
        val result =
            core.networkOperations.getUsersAcceptedEvent(20, endCursor, eventId)
        if (result is NetworkOperations.Result.Data) {
            core.dispatch(AcceptedMembersLoaded(result.value, endCursor))
        } else {
            core.handleErrors(result)
        }
    }

    /**
     * The invited list is paged in 20s, and the cursor given here is dispatched with the page.
     */
    private suspend fun invitedUsers(eventId: String, endCursor: String? = null) {
        val result =
            core.networkOperations.getUsersInvitedToEvent(20, endCursor, eventId)
        if (result is NetworkOperations.Result.Data) {
            core.dispatch(InvitedMembersLoaded(result.value, endCursor))
        } else {
            core.handleErrors(result)
        }
    }

    /**
     * Networks are fetched in one call with no page size or cursor, so there is no load-more step
     * for them.
     */
    private suspend fun invitedNetworks(eventId: String) {
        val result =
            core.networkOperations.getNetworksInvitedToEvent(eventId)
        if (result is NetworkOperations.Result.Data) {
            core.dispatch(
                InvitedNetworksLoaded(
                    result.value
                )
            )
        } else {
            core.handleErrors(result)
        }
    }

    /**
     * Ids with no entry in state.members are skipped without notice, so the result can be shorter
     * than the id list. A member counts as a friend only when primaryStatus is exactly "accepted".
     */
    private fun buildEventMembers(eventMembersIds: List<String>): List<EventMembersProps.GuestMemberProps> {
        val state = core.readState
        val eventUsersProps = mutableListOf<EventMembersProps.GuestMemberProps>()
        for (eventMemberId in eventMembersIds) {
            state.members.member(eventMemberId)?.let { user ->
                eventUsersProps.add(
                    EventMembersProps.GuestMemberProps(
                        fullName = user.fullname(),
                        avatar = user.avatar,
                        isFriend = user.primaryStatus == "accepted",
                        openProfile = CommandWith(core.system.currentUser::openMember)
                            .bind(user.id)
                    )
                )
            }
        }
        return eventUsersProps
    }

    /**
     * The order is a networks header and then one item per network, both only when networks is
     * non-empty, then a members header that is always added, then the known members. With two
     * networks and three known ids there are 1+2+1+3 = 7 items. With no networks there are 1+3 =
     * 4.
     */
    private fun buildEventItems(
        eventMembersIds: List<String>,
        networks: List<String> = listOf()
    ): List<EventMembersProps.InvitedItemsProps> {
        val state = core.readState
        val eventUsersProps = mutableListOf<EventMembersProps.InvitedItemsProps>()
        if (networks.isNotEmpty()) {
            eventUsersProps.add(EventMembersProps.InvitedItemsProps.Header(true))
        }
        networks.forEach {
            // The network's id, name, image, member count and open command are all taken from the
            // object that core.system returns for this id.
            val network = core.system.network(it)
            eventUsersProps.add(
                EventMembersProps.InvitedItemsProps.Network(
                    id = network.id,
                    name = network.name,
                    image = network.image?.url,
                    usersCount = network.usersAmount,
                    open = Command(network::openMembersAndLoad)
                )
            )
        }
        // The members header is added even when no member ids are given, so the list is never
        // empty.
        eventUsersProps.add(EventMembersProps.InvitedItemsProps.Header(false))
        for (eventMemberId in eventMembersIds) {
            state.members.member(eventMemberId)?.let { user ->
                eventUsersProps.add(
                    EventMembersProps.InvitedItemsProps.Member(
                        id = user.id,
                        fullName = user.fullname(),
                        avatar = user.avatar,
                        isFriend = user.primaryStatus == "accepted",
                        openProfile = CommandWith(core.system.currentUser::openMember)
                            .bind(user.id)
                    )
                )
            }
        }
        return eventUsersProps
    }
}
