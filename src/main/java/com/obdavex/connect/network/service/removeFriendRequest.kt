/*
 * Sends the query through performRequest, typed as FriendRequest.RemoveResponse, but only when the
 * service holds credentials.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.user.FriendRequest
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.removeFriendRequest(query: String, progress: CommandWith<Float>): NetworkOperations.Result<FriendRequest.RemoveResponse> {
    // Without credentials the caller receives NoToken and no request is made.
    return if (credentials == null) {
        NetworkOperations.Result.NoToken()
    } else {
        performRequest(query, true, progress, FriendRequest.RemoveResponse::class.java)
    }
}
