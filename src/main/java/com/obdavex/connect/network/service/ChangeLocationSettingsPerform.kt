/*
 * Same shape as the availability call, including the LocationAvailability.Response result type, so
 * both queries must answer in that form; null credentials short-circuit to NoToken.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.members.LocationAvailability
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.changeLocationSettingsPerform(query: String, progress: CommandWith<Float>): NetworkOperations.Result<LocationAvailability.Response> {
	if (credentials == null) {
		return NetworkOperations.Result.NoToken()
	}

	return performRequest(query, true, progress, LocationAvailability.Response::class.java)
}
