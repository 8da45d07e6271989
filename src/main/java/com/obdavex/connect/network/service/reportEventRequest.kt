/*
 * Sends the query through performRequest with the result typed as ReportEvent.Response, or returns
 * NoToken when credentials is null.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.events.ReportEvent
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.reportEventRequest(query: String, progress: CommandWith<Float>): NetworkOperations.Result<ReportEvent.Response> {
    return if (credentials == null) {
        NetworkOperations.Result.NoToken()
    } else {
        // Query, flag and progress reach performRequest exactly as given.
        performRequest(query, true, progress, ReportEvent.Response::class.java)
    }
}
