/*
 * Edits a post whose request carries files. A credential check guards the call, then the query,
 * variables and files go together to the file-upload request helper.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.feed.EditPost
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.performEditPostWithFiles(
    query: String,
    variables: String,
    files: List<NetworkOperationsService.UploadingFile>,
    progressCallback: CommandWith<Api.Progress>,
): NetworkOperations.Result<EditPost.Response> {
    credentials ?: return NetworkOperations.Result.NoToken()

    // Named arguments keep the two String parameters from swapping.
    return performRequestWithFiles(
        query = query,
        variables = variables,
        files = files,
        shouldRetry = false,
        progress = CommandWith<Float> { progressCallback(Api.Progress(it)) },
        responseType = EditPost.Response::class.java
    )
}
