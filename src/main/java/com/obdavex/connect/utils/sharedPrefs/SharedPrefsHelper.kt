package com.obdavex.connect.utils.sharedPrefs

import android.content.Context
import android.content.SharedPreferences
import com.auth0.android.result.Credentials
import com.google.gson.GsonBuilder
import com.obdavex.connect.core.operations.StorageOperations

/**
 * Keeps the signed-in user's Auth0 credentials (as JSON), the Instagram token and the permission
 * flag in one private preferences file.
 */
class SharedPrefsHelper(private val context: Context) : StorageOperations {

    companion object {
        const val PREFS_NAME = "connect_prefs"
        const val KEY_USER_CREDENTIALS = "user_credentials"
        const val KEY_INSTAGRAM_ACCESS_TOKEN = "instagram_access_token"
        const val KEY_IS_DENIED_PERMISSIONS = "is_denied_permissions"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // A fixed date format keeps the stored expiry readable whatever the device locale.
    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()

    override fun clearSharedPreferences() {
        preferences.edit().clear().apply()
    }

    /**
     * An unreadable record counts as signed out.
     */
    override fun getUserCredentials(): Credentials? =
        preferences.getString(KEY_USER_CREDENTIALS, null)?.let {
            runCatching { gson.fromJson(it, Credentials::class.java) }.getOrNull()
        }

    override fun setUserCredentials(credentials: Credentials?) {
        preferences.edit().putString(KEY_USER_CREDENTIALS, credentials?.let { gson.toJson(it) }).apply()
    }

    override fun getInstagramAccessToken(): String? =
        preferences.getString(KEY_INSTAGRAM_ACCESS_TOKEN, null)

    override fun setInstagramAccessToken(token: String?) {
        preferences.edit().putString(KEY_INSTAGRAM_ACCESS_TOKEN, token).apply()
    }

    /**
     * Signed in means an access token is stored; it may have expired, which TokenRefresher handles.
     */
    override fun isUserAuthorized(): Boolean = getUserCredentials()?.accessToken != null

    override var isDeniedPermissions: Boolean
        get() = preferences.getBoolean(KEY_IS_DENIED_PERMISSIONS, false)
        set(value) = preferences.edit().putBoolean(KEY_IS_DENIED_PERMISSIONS, value).apply()
}
