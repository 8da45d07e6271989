/*
 * Sends an event-update query with its variables and attachment files through
 * performRequestWithFiles and decodes the reply into UpdateEvent.Response.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.events.UpdateEvent
import com.obdavex.connect.utils.CommandWith

/**
 * Checks credentials with an if instead of let, but null still yields NoToken and skips the
 * upload.
 */
suspend fun FuelNetworkService.updateEventWithFiles(
  query: String,
  variables: String,
  files: List<MetaDataDownloader.AttachmentMetaData>,
  progress: CommandWith<Float>
): NetworkOperations.Result<*> =
  if (credentials == null) NetworkOperations.Result.NoToken<UpdateEvent.Response>() else performRequestWithFiles(
    query,
    variables,
    files,
    false,
    progress,
    UpdateEvent.Response::class.java
  )
