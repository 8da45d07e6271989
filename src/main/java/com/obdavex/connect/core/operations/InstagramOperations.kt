/*
 * Declares the Instagram connect flow: authUrl to start it, getProfile trading a code for a
 * profile, refreshToken for a long-lived token, and refreshMedia for media items. Only the first
 * two results are nullable.
 */
package com.obdavex.connect.core.operations

import com.obdavex.connect.data.InstagramMediaResponse
import com.obdavex.connect.data.InstagramProfileResponse
import com.obdavex.connect.data.LongLivedTokenResponse

interface InstagramOperations {
    suspend fun getProfile(code: String): InstagramProfileResponse?
    suspend fun refreshToken(accessToken: String): LongLivedTokenResponse?
    val authUrl: String
    suspend fun refreshMedia(accessToken: String): List<InstagramMediaResponse.InstagramMediaItem>
}
