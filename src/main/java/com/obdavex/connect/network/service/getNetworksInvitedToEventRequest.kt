/*
 * Sends the query through the shared performRequest, typed as
 * EventMembers.InvitedNetworksResponse, unless the service has no credentials.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.events.EventMembers
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.getNetworksInvitedToEventRequest(query: String, progress: CommandWith<Float>): NetworkOperations.Result<EventMembers.InvitedNetworksResponse> {
    // With no credentials, NoToken is returned at once and performRequest is never called.
    return if (credentials == null) {
        NetworkOperations.Result.NoToken()
    } else {
        performRequest(query, true, progress, EventMembers.InvitedNetworksResponse::class.java)
    }
}
