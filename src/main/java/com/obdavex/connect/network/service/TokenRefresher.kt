package com.obdavex.connect.network.service

import com.auth0.android.result.Credentials
import com.obdavex.connect.core.operations.AuthOperations
import com.obdavex.connect.core.operations.StorageOperations

class TokenRefresher(
  private val authOperations: AuthOperations,
  private val storageOperations: StorageOperations
) {

  /**
   * Refreshes the access token with the stored refresh token; null when none is stored.
   */
  fun refreshAuthToken(): Credentials? {
    // A missing credential record and a record without a refresh token both return null without
    // calling authOperations.
    val userCredentials = storageOperations.getUserCredentials()
    val refreshToken = userCredentials?.refreshToken
    return if (refreshToken != null) {
      authOperations.refreshAccessToken(refreshToken)
    } else {
      null
    }
  }
}
