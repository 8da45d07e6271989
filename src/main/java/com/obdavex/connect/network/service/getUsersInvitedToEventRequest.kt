/*
 * Sends the query through performRequest, typed as EventMembers.InvitedMembersResponse, after
 * checking that the service holds credentials.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.events.EventMembers
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.getUsersInvitedToEventRequest(query: String, progress: CommandWith<Float>): NetworkOperations.Result<EventMembers.InvitedMembersResponse> {
    // A null credentials short-circuits to NoToken, so this call never sends the query
    // unauthenticated.
    return if (credentials == null) {
        NetworkOperations.Result.NoToken()
    } else {
        performRequest(query, true, progress, EventMembers.InvitedMembersResponse::class.java)
    }
}
