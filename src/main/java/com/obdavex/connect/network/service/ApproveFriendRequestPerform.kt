/*
 * Guards on credentials, returning NoToken when null, otherwise delegating the query to
 * performRequest with true so the result is typed as FriendRequest.ApproveResponse.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.user.FriendRequest
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.approveFriendRequestPerform(query: String, progress: CommandWith<Float>): NetworkOperations.Result<FriendRequest.ApproveResponse> {
	if (credentials == null) {
		return NetworkOperations.Result.NoToken()
	}

	return performRequest(query, true, progress, FriendRequest.ApproveResponse::class.java)
}
