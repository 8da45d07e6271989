/*
 * Sends the query through performRequest, typed as EventMembers.AcceptedMembersResponse, or
 * returns NoToken when credentials is null.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.events.EventMembers
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.getUsersAcceptedEventRequest(query: String, progress: CommandWith<Float>): NetworkOperations.Result<EventMembers.AcceptedMembersResponse> {
    return if (credentials == null) {
        NetworkOperations.Result.NoToken()
    } else {
        // The class argument sets the payload type of the returned Result, and progress is passed
        // on unchanged.
        performRequest(query, true, progress, EventMembers.AcceptedMembersResponse::class.java)
    }
}
