/*
 * Returns NoToken when credentials is null; otherwise passes the query, true and the progress
 * callback to performRequest, typing the result as LocationAvailability.Response.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.members.LocationAvailability
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.changeLocationAvailabilityPerform(query: String, progress: CommandWith<Float>): NetworkOperations.Result<LocationAvailability.Response> {
	if (credentials == null) {
		return NetworkOperations.Result.NoToken()
	}

	return performRequest(query, true, progress, LocationAvailability.Response::class.java)
}
