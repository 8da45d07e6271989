/*
 * With no credentials this yields NoToken at once; otherwise the query goes to performRequest with
 * true, and the result is typed as FriendRequest.CancelResponse.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.user.FriendRequest
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.cancelFriendRequestPerform(query: String, progress: CommandWith<Float>): NetworkOperations.Result<FriendRequest.CancelResponse> {
	if (credentials == null) {
		return NetworkOperations.Result.NoToken()
	}

	return performRequest(query, true, progress, FriendRequest.CancelResponse::class.java)
}
