/*
 * Reacts to discover-screen actions. Opening a category or the invited-events entry routes to the
 * events list. A categories load request fetches the discover categories on the IO dispatcher and
 * dispatches the loaded result back through core.
 */
package com.obdavex.connect.features.events_discover.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.events_discover.actions.DiscoverCategoriesLoadCalled
import com.obdavex.connect.features.events_discover.actions.DiscoverCategoriesLoaded
import com.obdavex.connect.features.events_discover.actions.DiscoverCategoryOpened
import com.obdavex.connect.features.events_discover.actions.DiscoverInvitedEventsOpened
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DiscoverEventsMiddleware(val core: Core): ReduxMiddleware() {

    override fun apply(action: ReduxAction) {
        when (action) {
            is DiscoverCategoryOpened -> core.routingOperations.openEventsList()
            is DiscoverInvitedEventsOpened -> core.routingOperations.openEventsList()
            is DiscoverCategoriesLoadCalled -> refreshCategories()
        }
    }

    /**
     * Runs the network call off the main thread. Only the success lambda given to handleResult
     * dispatches DiscoverCategoriesLoaded. Any other outcome is left to handleResult along with
     * core.
     */
    private fun refreshCategories() {
        launch(Dispatchers.IO) {
            val result = core.networkOperations.getDiscoverCategories()
            result.handleResult(core, {
                core.dispatch(DiscoverCategoriesLoaded(it))
            })
        }
    }
}
