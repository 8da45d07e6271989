/*
 * Sends a photo-update query through performRequest and expects a
 * MemberProfile.EditProfileResponse back.
 */
package com.obdavex.connect.network.service

import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.network.api.user.MemberProfile
import com.obdavex.connect.utils.CommandWith

suspend fun FuelNetworkService.updateCurrentUserPhotos(
  query: String,
  progress: CommandWith<Float>
): NetworkOperations.Result<*> {
  // Null credentials short-circuit to NoToken, so progress is never handed to performRequest.
  return credentials?.let {
    performRequest(
      query,
      true,
      progress,
      MemberProfile.EditProfileResponse::class.java
    )
  } ?: NetworkOperations.Result.NoToken<MemberProfile.EditProfileResponse>()
}
