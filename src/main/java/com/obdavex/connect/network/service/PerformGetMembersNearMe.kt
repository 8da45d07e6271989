/*
 * Requests NearMe member data through the shared request path after a credential check and returns
 * a typed result.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.members.NearMe
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.performGetMembersNearMe(
    query: String,
    progressCallback: CommandWith<Api.Progress>,
): NetworkOperations.Result<NearMe.Response> {
    credentials ?: return NetworkOperations.Result.NoToken()

    // Progress floats are converted to Api.Progress one by one as the helper reports them.
    return performRequest(query, true, CommandWith<Float> { progressCallback(Api.Progress(it)) }, NearMe.Response::class.java)
}
