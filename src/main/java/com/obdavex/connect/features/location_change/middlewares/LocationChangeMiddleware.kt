/*
 * Reacts to user country changes. Only when both the old and new countries are set and differ does
 * it launch a coroutine that queries the networks for the new country. On success the result is
 * dispatched as LocationChangeNetworksLoaded. Other actions are ignored here.
 */
package com.obdavex.connect.features.location_change.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.UserCountryChanged
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.location_change.actions.LocationChangeNetworksLoaded
import kotlinx.coroutines.launch

class LocationChangeMiddleware(val core: Core) : ReduxMiddleware() {

    override fun apply(action: ReduxAction) {
        when (action) {
            is UserCountryChanged -> {
                getNetworksRemovedByNewLocation(action)
            }
        }
    }

    private fun getNetworksRemovedByNewLocation(action: UserCountryChanged) {
        // A null country on either side, or an unchanged country such as old "DE" and new "DE",
        // triggers no query.
        if (action.newCountry != null && action.oldCountry != null && action.oldCountry != action.newCountry) {
            launch {
                // Only a success callback is passed, so failures go through whatever handleResult
                // does with core.
                core.networkOperations.getNetworksLostByNewLocation(action.newCountry).handleResult(
                    core,
                    onSuccess = {
                        core.dispatch(LocationChangeNetworksLoaded(it))
                    }
                )
            }
        }
    }
}
