/*
 * Sends the query through performRequest, typed as RemoveDevice.Response, returning NoToken
 * instead when credentials is null.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.device.RemoveDevice
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.removeDeviceRequest(query: String, progress: CommandWith<Float>): NetworkOperations.Result<RemoveDevice.Response> {
    return if (credentials == null) {
        NetworkOperations.Result.NoToken()
    } else {
        // The class object passed last decides the payload type of the returned Result.
        performRequest(query, true, progress, RemoveDevice.Response::class.java)
    }
}
