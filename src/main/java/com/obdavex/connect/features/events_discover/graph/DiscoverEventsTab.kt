/*
 * Exposes the discover events tab as views over system state, plus commands that dispatch actions.
 * Categories are rebuilt from state on each read, and each Category resolves its event ids through
 * the system. Opening a category or the invited list dispatches an action holding a CommandWith
 * bound to a private loader. Each loader takes an end cursor, requests 20 events, dispatches the
 * page on data and passes any other result to handleErrors.
 */
package com.obdavex.connect.features.events_discover.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.events_discover.actions.DiscoverCategoriesLoadCalled
import com.obdavex.connect.features.events_discover.actions.DiscoverCategoryEventsLoaded
import com.obdavex.connect.features.events_discover.actions.DiscoverCategoryOpened
import com.obdavex.connect.features.events_discover.actions.DiscoverInvitedEventsLoaded
import com.obdavex.connect.features.events_discover.actions.DiscoverInvitedEventsOpened
import com.obdavex.connect.features.events_discover.actions.DiscoverStaticCategoryEventsLoaded
import com.obdavex.connect.features.events_discover.state.DiscoverEventsState
import com.obdavex.connect.utils.CommandWith

class DiscoverEventsTab(private val system: ConnectSystem) {

    /**
     * Reads only the CategoryState it was built with; read categories again to see newer state.
     */
    class Category(
        private val category: DiscoverEventsState.CategoryState,
        private val system: ConnectSystem
    ) {

        val title get() = category.title
        val code get() = category.code
        val id get() = category.id
        /**
         * Each id is resolved through system.event in list order, so events keep the category's
         * order.
         */
        val events: List<Event> get() = category.eventsIds.map { system.event(it) }

        suspend fun openAllEvents() {
            // Categories with a code are static and load through their own query
            when (code) {
                null -> system.core.dispatch(
                    DiscoverCategoryOpened(id, CommandWith(::loadCategoryEvents))
                )
                else -> system.core.dispatch(
                    DiscoverCategoryOpened(id, CommandWith(::loadStaticCategoryEvents))
                )
            }
        }

        /**
         * Requests 20 events by category id after endCursor, dispatching the data or passing any
         * other result to handleErrors.
         */
        private suspend fun loadCategoryEvents(endCursor: String?) {
            when (
                val result = system
                    .core
                    .networkOperations
                    .getDiscoverCategoryEvents(id, 20, endCursor)
            ) {
                is NetworkOperations.Result.Data -> system.dispatch(
                    DiscoverCategoryEventsLoaded(result.value)
                )
                else -> system.core.handleErrors(result)
            }
        }

        private suspend fun loadStaticCategoryEvents(endCursor: String?) {
            // openAllEvents binds this loader only when code is set, so the assertion holds for
            // commands created there.
            val code = code!!
            when (
                val result = system
                    .core
                    .networkOperations
                    .getDiscoverStaticCategoryEvents(code, 20, endCursor)
            ) {
                is NetworkOperations.Result.Data -> system.dispatch(
                    DiscoverStaticCategoryEventsLoaded(result.value)
                )
                else -> system.core.handleErrors(result)
            }
        }
    }

    /**
     * Builds a new Category for each value of the discover categories map on every access, in the
     * map's iteration order.
     */
    val categories get() = system
        .state
        .events
        .discoverCategories()
        .values
        .map { Category(it, system) }

    val invitedAmount get() = system.state.events.discoverInvitedAmount()

    val isLoading get() = system.state.events.discoverEventsLoading()

    /**
     * The loader is bound into the action so whoever receives it can request further pages by
     * cursor.
     */
    suspend fun openInvitedEvents() {
        system.core.dispatch(DiscoverInvitedEventsOpened(CommandWith(::loadInvitedEvents)))
    }

    private suspend fun loadInvitedEvents(endCursor: String?) {
        when (
            val result = system
                .core
                .networkOperations
                .getInvitedEvents(20, endCursor)) {
            is NetworkOperations.Result.Data -> {
                system.dispatch(DiscoverInvitedEventsLoaded(result.value))
            }
            else -> system.core.handleErrors(result)
        }
    }

    /**
     * Makes no network call itself, unlike the suspend loaders above.
     */
    fun loadCategories() {
        system.dispatch(DiscoverCategoriesLoadCalled())
    }
}
