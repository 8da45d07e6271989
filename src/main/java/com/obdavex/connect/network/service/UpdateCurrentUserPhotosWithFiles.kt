/*
 * Sends the query, its variables and the attachment list through performRequestWithFiles and
 * expects an EditProfileResponse. It returns NoToken when credentials are missing.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.user.MemberProfile
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.updateCurrentUserPhotosWithFiles(
  query: String,
  variables: String,
  files: List<MetaDataDownloader.AttachmentMetaData>,
  progress: CommandWith<Float>
): NetworkOperations.Result<*> {
  return credentials?.let {
    // Passes false for the flag that the query-only variants set to true.
    performRequestWithFiles(
      query,
      variables,
      files,
      false,
      progress,
      MemberProfile.EditProfileResponse::class.java
    )
  } ?: NetworkOperations.Result.NoToken<MemberProfile.EditProfileResponse>()
}
