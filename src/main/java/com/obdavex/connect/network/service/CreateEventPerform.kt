/*
 * Sends the query, a separate variables string and the file list through performRequestWithFiles
 * with false, typed as CreateEvent.Response; null credentials return NoToken before any upload
 * starts.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.events.CreateEvent
import com.obdavex.connect.utils.CommandWith
import java.io.File

suspend fun FuelNetworkService.createEventPerform(query: String, variables: String, files: List<File>, progress: CommandWith<Float>): NetworkOperations.Result<CreateEvent.Response> {
	if (credentials == null) {
		return NetworkOperations.Result.NoToken()
	}

	return performRequestWithFiles(query, variables, files, false, progress, CreateEvent.Response::class.java)
}
