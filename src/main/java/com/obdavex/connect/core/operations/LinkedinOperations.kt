/*
 * Declares a LinkedIn flow: getAuthUrl gives the URL to open, and getProfile trades a code for a
 * response.
 */
package com.obdavex.connect.core.operations

import com.obdavex.connect.data.InstagramUsernameResponse

interface LinkedinOperations {
    suspend fun getProfile(code: String): InstagramUsernameResponse
    fun getAuthUrl(): String
}
