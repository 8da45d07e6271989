/*
 * Identical in body to createPostPerform1: same performRequestWithFiles call with false and the
 * CreatePost.Response type, so callers choose between them only by name.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.feed.CreatePost
import com.obdavex.connect.utils.CommandWith
import java.io.File

suspend fun FuelNetworkService.createPostPerform2(query: String, variables: String, files: List<File>, progress: CommandWith<Float>): NetworkOperations.Result<CreatePost.Response> {
	if (credentials == null) {
		return NetworkOperations.Result.NoToken()
	}

	return performRequestWithFiles(query, variables, files, false, progress, CreatePost.Response::class.java)
}
