/*
 * Sends the query through performRequest with the result typed as RegisterDevice.Response,
 * returning NoToken if credentials is null.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.device.RegisterDevice
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.registerDeviceRequest(query: String, progress: CommandWith<Float>): NetworkOperations.Result<RegisterDevice.Response> {
    return if (credentials == null) {
        NetworkOperations.Result.NoToken()
    } else {
        // The same progress callback given by the caller is passed straight through to
        // performRequest.
        performRequest(query, true, progress, RegisterDevice.Response::class.java)
    }
}
