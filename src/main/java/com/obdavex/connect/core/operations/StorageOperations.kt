/*
 * Declares persisted app state: Credentials and an Instagram token as nullable getter/setter
 * pairs, an authorization check, a denied-permissions flag, and a clear call.
 */
package com.obdavex.connect.core.operations

import com.auth0.android.result.Credentials

interface StorageOperations {
    fun clearSharedPreferences()
    fun getUserCredentials(): Credentials?
    fun setUserCredentials(credentials: Credentials?)
    fun getInstagramAccessToken(): String?
    fun setInstagramAccessToken(token: String?)
    fun isUserAuthorized(): Boolean
    var isDeniedPermissions: Boolean
}
