package com.obdavex.connect.core.operations

import com.auth0.android.result.Credentials

interface StorageOperations {
    fun clearSharedPreferences()
    var userCredentials: Credentials?
    var instagramAccessToken: String?
    val isUserAuthorized: Boolean
    var isDeniedPermissions: Boolean
}
