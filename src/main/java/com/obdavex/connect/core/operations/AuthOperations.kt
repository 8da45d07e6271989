/*
 * Declares sign-in and account operations built on Auth0 result types. Email, Facebook, Google and
 * Apple logins all return Credentials wrapped in NetworkOperations.Result, so they can go through
 * handleResult, and the three social logins need an Activity.
 */
package com.obdavex.connect.core.operations

import android.app.Activity
import android.content.Context
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile

interface AuthOperations {
    suspend fun login(email: String, password: String): NetworkOperations.Result<Credentials>
    suspend fun loginWithFacebook(activity: Activity): NetworkOperations.Result<Credentials>
    suspend fun loginWithGoogle(activity: Activity): NetworkOperations.Result<Credentials>
    suspend fun loginWithApple(activity: Activity): NetworkOperations.Result<Credentials>
    /**
     * This is the only non-suspend member, and it returns Credentials? directly instead of a
     * Result, so handleResult does not apply and callers must check for null themselves.
     */
    fun refreshAccessToken(refreshToken: String): Credentials?
    suspend fun getUserInfo(accessToken: String?): NetworkOperations.Result<UserProfile>
    suspend fun resetPassword(email: String): NetworkOperations.Result<Void?>
    suspend fun logout(context: Context): NetworkOperations.Result<Boolean>
}
