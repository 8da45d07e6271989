/*
 * Hands the given query to performRequest with true and FriendRequest.AddResponse as the result
 * class, but returns NoToken without calling it whenever credentials is null.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.user.FriendRequest
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.addFriendPerform(query: String, progress: CommandWith<Float>): NetworkOperations.Result<FriendRequest.AddResponse> {
	if (credentials == null) {
		return NetworkOperations.Result.NoToken()
	}

	return performRequest(query, true, progress, FriendRequest.AddResponse::class.java)
}
