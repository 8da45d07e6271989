/*
 * Runs a LinkedIn OAuth sign-in. getAuthUrl builds the authorization page address. getProfile
 * takes the code returned from that page, trades it for an access token at the token endpoint,
 * then fetches the member profile with that token. Each network step uses OkHttp's asynchronous
 * enqueue wrapped in suspendCoroutine, so getProfile reads as two sequential suspending calls.
 * Responses are parsed with Moshi, and the client ID and secret come from Firebase Remote Config.
 */
package com.obdavex.connect.network.service

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.core.operations.LinkedinOperations
import com.obdavex.connect.data.InstagramUsernameResponse
import com.obdavex.connect.data.SocialTokenResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

private const val TOKEN_URL = "https://www.linkedin.com/oauth/v2/accessToken"
private const val AUTH_URL = "https://www.linkedin.com/oauth/v2/authorization"
private const val PROFILE_URL = "https://api.linkedin.com/v2/me"

/**
 * Kotlin initializes these top-level properties once, on first access, so Remote Config values
 * activated after that point are not picked up here.
 */
internal val LINKEDIN_APP_ID: String = FirebaseRemoteConfig.getInstance().getString("linkedInClientID")
internal val LINKEDIN_APP_SECRET: String =
    FirebaseRemoteConfig.getInstance().getString("linkedInClientSecret")

class LinkedInService(
    val context: Context
) : LinkedinOperations {

    // Asks only for the r_liteprofile scope, and response_type=code makes the redirect carry the
    // authorization code that getProfile expects.
    override fun getAuthUrl(): String = "$AUTH_URL?client_id=$LINKEDIN_APP_ID&" +
            "redirect_uri=$REDIRECT_URI&" +
            "scope=r_liteprofile" +
            "&response_type=code"

    // The steps run in order because the profile request needs token.access_token from the
    // exchange. An exception from either step reaches the caller of getProfile.
    override suspend fun getProfile(code: String): InstagramUsernameResponse {
        return withContext(Dispatchers.Default) {
            val response = exchangeCodeForToken(code)
            getUserProfile(response)
        }
    }

    // Bridges the OkHttp callback into the suspending caller.
    private suspend fun exchangeCodeForToken(code: String): SocialTokenResponse =
        suspendCoroutine { continuation ->
            val client = OkHttpClient.Builder().build()
            // Every parameter, including the code and the secret, travels in the query string, so
            // the POST body below is empty even though the header declares form encoding.
            val url =
                URL("$TOKEN_URL?client_id=${LINKEDIN_APP_ID}&client_secret=${LINKEDIN_APP_SECRET}&redirect_uri=$REDIRECT_URI&grant_type=authorization_code&code=$code")
            val requestBody = byteArrayOf()
            val request: Request = Request.Builder()
                .url(url)
                .post(requestBody.toRequestBody())
                .header("Content-Type", "application/x-www-form-urlencoded")
                .build()

            // enqueue returns at once and runs the call on OkHttp's dispatcher thread, and the
            // continuation is resumed from these callbacks there.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // string() reads the whole body. A null body makes the !! below throw inside
                    // the try, so it reaches the caller as an exception, as does malformed JSON.
                    val responseBody = response.body?.string()
                    val moshi = Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()

                    try {
                        val adapter = moshi.adapter(SocialTokenResponse::class.java)
                        val profileResponse: SocialTokenResponse? = adapter.fromJson(responseBody!!)

                        profileResponse?.let { continuation.resume(it) }
                    } catch (exception: Exception) {
                        continuation.resumeWithException(exception)
                    }
                }
            })
        }

    // Follows the same callback-to-continuation pattern as exchangeCodeForToken, authenticating
    // with the bearer token from the first step.
    private suspend fun getUserProfile(token: SocialTokenResponse) =
        suspendCoroutine<InstagramUsernameResponse> { continuation ->
            val client = OkHttpClient.Builder().build()
            val url =
                URL(PROFILE_URL)

            val request: Request = Request.Builder()
                .url(url)
                .get()
                .addHeader("Authorization", "Bearer ${token.access_token}")
                .build()

            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The status code is not checked, so an error response's body goes through the
                    // same parsing as a successful one.
                    val responseBody = response.body?.string()

                    val moshi = Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()

                    try {
                        val adapter = moshi.adapter(InstagramUsernameResponse::class.java)
                        val profileResponse: InstagramUsernameResponse? =
                            adapter.fromJson(responseBody!!)

                        profileResponse?.let { continuation.resume(it) }
                    } catch (exception: Exception) {
                        continuation.resumeWithException(exception)
                    }
                }
            })
        }
}
