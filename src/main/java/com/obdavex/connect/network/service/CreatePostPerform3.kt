/*
 * Sends a query with no variables or files through performRequest with true, still typed as
 * CreatePost.Response; null credentials give NoToken instead.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.feed.CreatePost
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.createPostPerform3(query: String, progress: CommandWith<Float>): NetworkOperations.Result<CreatePost.Response> {
	if (credentials == null) {
		return NetworkOperations.Result.NoToken()
	}

	return performRequest(query, true, progress, CreatePost.Response::class.java)
}
