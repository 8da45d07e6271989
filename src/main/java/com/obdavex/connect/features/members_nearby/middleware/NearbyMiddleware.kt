/*
 * Handles nearby-members actions by fetching pages of nearby members on the IO dispatcher. Opening
 * the nearby section and saving a radius both lead to a refresh. A refresh requests with a null
 * cursor and dispatches NearbyMembersRefreshed, while load more passes the given cursor and
 * dispatches NearbyMembersLoaded. Both do nothing without location permission, and failures are
 * left to handleResult.
 */
package com.obdavex.connect.features.members_nearby.middleware

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.members.actions.MembersOpenNearby
import com.obdavex.connect.features.members_nearby.action.NearbyMembersLoadMoreCalled
import com.obdavex.connect.features.members_nearby.action.NearbyMembersLoaded
import com.obdavex.connect.features.members_nearby.action.NearbyMembersRefreshCalled
import com.obdavex.connect.features.members_nearby.action.NearbyMembersRefreshed
import com.obdavex.connect.features.members_nearby.action.NearbyRadiusSaved
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NearbyMiddleware(val core: Core) : ReduxMiddleware() {

    override fun apply(action: ReduxAction) {
        // Actions not listed here pass through this middleware unhandled.
        when (action) {
            is MembersOpenNearby -> core.dispatch(NearbyMembersRefreshCalled())
            is NearbyMembersRefreshCalled -> refresh()
            is NearbyMembersLoadMoreCalled -> loadMore(action.endCursor)
            is NearbyRadiusSaved -> refresh()
        }
    }

    fun refresh() {
        // Without permission no request is made and no action is dispatched.
        if (core.locationOperations.isLocationPermissionGranted) {
            // The call runs in a launched coroutine, so apply returns without waiting for the
            // network.
            launch(Dispatchers.IO) {
                core.networkOperations.getMembersNearMe(null).handleResult(core, {
                    core.dispatch(NearbyMembersRefreshed(it.nearMe))
                })
            }
        }
    }

    fun loadMore(endCursor: String?) {
        if (core.locationOperations.isLocationPermissionGranted) {
            launch(Dispatchers.IO) {
                // The result goes out as a separate action from the refresh result, so appended
                // pages and refreshes can be reduced differently.
                core.networkOperations.getMembersNearMe(endCursor).handleResult(core, {
                    core.dispatch(NearbyMembersLoaded(it.nearMe))
                })
            }
        }
    }
}
