/*
 * Returns NoToken if credentials is null, else forwards query, variables and files to
 * performRequestWithFiles with false, expecting a CreatePost.Response, while progress receives
 * Float updates.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.feed.CreatePost
import com.obdavex.connect.utils.CommandWith
import java.io.File

suspend fun FuelNetworkService.createPostPerform1(query: String, variables: String, files: List<File>, progress: CommandWith<Float>): NetworkOperations.Result<CreatePost.Response> {
	if (credentials == null) {
		return NetworkOperations.Result.NoToken()
	}

	return performRequestWithFiles(query, variables, files, false, progress, CreatePost.Response::class.java)
}
