/*
 * Loads friend requests. Credentials are checked first, then the query goes through the shared
 * request path with progress forwarded to the caller.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.members.FriendRequests
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.performGetFriendRequests(
    query: String,
    progressCallback: CommandWith<Api.Progress>,
): NetworkOperations.Result<FriendRequests.Response> {
    // Null credentials yield NoToken rather than a request.
    credentials ?: return NetworkOperations.Result.NoToken()

    return performRequest(query, true, CommandWith<Float> { progressCallback(Api.Progress(it)) }, FriendRequests.Response::class.java)
}
