/*
 * Sends the query through performRequest, typed as FriendRequest.RejectResponse, or returns
 * NoToken when the service has no credentials.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.user.FriendRequest
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.rejectFriendRequestRequest(query: String, progress: CommandWith<Float>): NetworkOperations.Result<FriendRequest.RejectResponse> {
    // This check runs before any request, so a null credentials never reaches performRequest.
    return if (credentials == null) {
        NetworkOperations.Result.NoToken()
    } else {
        performRequest(query, true, progress, FriendRequest.RejectResponse::class.java)
    }
}
