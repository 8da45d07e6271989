/*
 * Sends the query through performRequest, typed as ReportMember.Response, returning NoToken when
 * the service has no credentials.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.user.ReportMember
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.reportMemberRequest(query: String, progress: CommandWith<Float>): NetworkOperations.Result<ReportMember.Response> {
    // NoToken is returned before any network work, so callers can check for it first.
    return if (credentials == null) {
        NetworkOperations.Result.NoToken()
    } else {
        performRequest(query, true, progress, ReportMember.Response::class.java)
    }
}
