/*
 * Redux action carrying the query data dispatched after the new-location networks query succeeds.
 */
package com.obdavex.connect.features.location_change.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.networks.GetNetworksLostByNewLocationQuery

class LocationChangeNetworksLoaded(
    val queryResult: GetNetworksLostByNewLocationQuery.Data
) : ReduxAction
