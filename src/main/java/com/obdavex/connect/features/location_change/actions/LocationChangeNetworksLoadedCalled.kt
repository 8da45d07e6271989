/*
 * Redux action carrying an old and a new location as strings.
 */
package com.obdavex.connect.features.location_change.actions

import com.obdavex.connect.core.base.ReduxAction

class LocationChangeNetworksLoadedCalled(
    val oldLocation: String, val newLocation: String
) : ReduxAction
