/*
 * Reacts to new-networks actions. A load request starts two coroutines: one fetches the new
 * networks and one marks the networks page as seen, and each dispatches an action through
 * handleResult. The fetch comes back as NewNetworksLoaded, which this same middleware then uses to
 * decide whether to route to the new networks screen.
 */
package com.obdavex.connect.features.networks_new.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.MarkedNetworksPageAsSeen
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.networks_new.actions.NewNetworksLoadCalled
import com.obdavex.connect.features.networks_new.actions.NewNetworksLoaded

import kotlinx.coroutines.launch

class NewNetworksMiddleware(val core: Core) : ReduxMiddleware() {
    override fun apply(action: ReduxAction) {
        when (action) {
            is NewNetworksLoadCalled -> {
                // The two launches run independently, so the fetch and the mark-as-seen call may
                // finish in either order.
                loadNewNetworks()
                markNetworksPageAsSeen()
            }
            is NewNetworksLoaded -> {
                // The new networks screen is only opened when there is something to show
                if (action.queryResult.networkList.edges.isNotEmpty()) {
                    core.routingOperations.openNewNetworks()
                }
            }
        }
    }

    private fun markNetworksPageAsSeen() {
        launch {
            val result = core.networkOperations.markNotificationsPageAsSeen()

            result.handleResult(core) {
                core.dispatch(MarkedNetworksPageAsSeen())
            }
        }
    }

    private fun loadNewNetworks() {
        launch {
            val result = core.networkOperations.getNewNetworks()

            result.handleResult(core) {
                core.dispatch(NewNetworksLoaded(it))
            }
        }
    }

}
