/*
 * Runs the query through performRequest and decodes the reply into SearchEventMembers.Response.
 * When credentials are null, no request is made and the caller gets NoToken.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.events.SearchEventMembers
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.searchInviteesPerform(
  query: String,
  progress: CommandWith<Float>
): NetworkOperations.Result<*> {
  return credentials?.let {
    performRequest(query, true, progress, SearchEventMembers.Response::class.java)
  } ?: NetworkOperations.Result.NoToken<SearchEventMembers.Response>()
}
