/*
 * Runs the given query as a ReportPost request when the service holds credentials, and otherwise
 * returns a NoToken result without calling performRequest.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.feed.ReportPost
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.reportPostPerform(
  query: String,
  progress: CommandWith<Float>
): NetworkOperations.Result<*> {
  return credentials?.let {
    performRequest(query, true, progress, ReportPost.Response::class.java)
  } ?: NetworkOperations.Result.NoToken<ReportPost.Response>()
}
