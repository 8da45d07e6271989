/*
 * Runs the Instagram OAuth code flow and media lookups over OkHttp. authUrl sends the user to the
 * authorization page, and the code that page returns goes into getProfile. getProfile exchanges
 * the code for a short-lived token, trades that for a long-lived one, and fetches recent media and
 * the username. Each private request builds its own OkHttpClient, enqueues the call and suspends
 * until the shared perform callback either decodes the JSON into the expected type with Moshi or
 * resumes with the exception. The public methods catch exceptions and return null or an empty list
 * instead.
 */
package com.obdavex.connect.network.service

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.content.Context
import com.obdavex.connect.core.operations.InstagramOperations
import com.obdavex.connect.data.InstagramMediaResponse
import com.obdavex.connect.data.InstagramMediaResponse.InstagramMediaItem
import com.obdavex.connect.data.InstagramProfileResponse
import com.obdavex.connect.data.InstagramUsernameResponse
import com.obdavex.connect.data.LongLivedTokenResponse
import com.obdavex.connect.data.SocialTokenResponse
import java.io.IOException
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Read once, when the file's top-level properties are initialised on first use, so later Remote
 * Config changes are not picked up by these values.
 */
val REDIRECT_URI = FirebaseRemoteConfig.getInstance().getString("facebookRedirectURI")
private const val TOKEN_URL = "https://api.instagram.com/oauth/access_token"
private const val MAIN_INSTAGRAM_URL = "https://graph.instagram.com/"
internal val INSTAGRAM_APP_ID = FirebaseRemoteConfig.getInstance().getString("facebookClientID")
internal val INSTAGRAM_APP_SECRET = FirebaseRemoteConfig.getInstance().getString("facebookClientSecret")
private const val AUTH_URL = "https://api.instagram.com/oauth/authorize"

class InstagramService(val context: Context) : InstagramOperations {

    /**
     * response_type=code asks for an authorization code in the redirect, which is the value
     * getProfile takes.
     */
    override val authUrl: String =
        "https://api.instagram.com/oauth/authorize?client_id=$INSTAGRAM_APP_ID&redirect_uri=$REDIRECT_URI&scope=user_profile,user_media&response_type=code"

    /**
     * Order matters here. The long-lived token needs the short-lived one, and the profile call
     * needs the user_id that only the code exchange returns. Media is fetched with the long-lived
     * token, which is also handed back for storage. Any failure along the chain yields null.
     */
    override suspend fun getProfile(code: String): InstagramProfileResponse? =
        withContext(Dispatchers.Default) {
            try {
                val exchangedToken = exchangeCodeForToken(code)
                val longLiveToken = exchangeTokenForLongLivedToken(exchangedToken.access_token)
                val medias = getMedia(longLiveToken.access_token)
                val userProfile = getUserProfile(exchangedToken)
                InstagramProfileResponse(
                    medias,
                    userProfile,
                    longLiveToken.access_token
                )
            } catch (exception: java.lang.Exception) {
                null
            }
        }

    /**
     * A failure gives an empty list, which looks the same as an account with no media.
     */
    override suspend fun refreshMedia(accessToken: String): List<InstagramMediaItem> {
        return try {
            getMedia(accessToken)
        } catch (exception: java.lang.Exception) {
            emptyList()
        }
    }

    /**
     * Extends an existing long-lived token, and any failure gives null.
     */
    override suspend fun refreshToken(accessToken: String): LongLivedTokenResponse? {
        return try {
            refreshLongLivedToken(accessToken)
        } catch (exception: java.lang.Exception) {
            null
        }
    }

    /**
     * Only the first six items of the data array are returned; when there are fewer, all of them
     * are returned.
     */
    private suspend fun getMedia(accessToken: String): List<InstagramMediaItem> {
        val response = suspendCoroutine<InstagramMediaResponse> {
            val client: OkHttpClient = OkHttpClient.Builder()
                .build()
            val url =
                URL("https://graph.instagram.com//me/media?fields=id,media_url,permalink,thumbnail_url&access_token=$accessToken")
            val request: Request = Request.Builder()
                .url(url)
                .get()
                .build()

            client.newCall(request).enqueue(perform(it))
        }

        return response.data.take(6)
    }

    /**
     * Posts the client credentials and the one-time code as form fields, and the reply supplies
     * the short-lived access token and the user_id.
     */
    private suspend fun exchangeCodeForToken(code: String): SocialTokenResponse =
        suspendCoroutine {
            val client: OkHttpClient = OkHttpClient.Builder()
                .build()
            val url = URL("https://api.instagram.com/oauth/access_token")
            val formBody: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("client_id", INSTAGRAM_APP_ID)
                .addFormDataPart("client_secret", INSTAGRAM_APP_SECRET)
                .addFormDataPart("grant_type", "authorization_code")
                .addFormDataPart("redirect_uri", REDIRECT_URI)
                .addFormDataPart("code", code)
                .build()
            val request: Request = Request.Builder()
                .url(url)
                .post(formBody)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .build()

            client.newCall(request).enqueue(perform(it))
        }

    /**
     * The ig_refresh_token grant needs only the current long-lived token.
     */
    private suspend fun refreshLongLivedToken(accessToken: String): LongLivedTokenResponse =
        suspendCoroutine {
            val client: OkHttpClient = OkHttpClient.Builder()
                .build()
            val url =
                URL("https://graph.instagram.com/refresh_access_token?grant_type=ig_refresh_token&access_token=$accessToken")
            val request: Request = Request.Builder()
                .url(url)
                .get()
                .build()

            client.newCall(request).enqueue(perform(it))
        }

    /**
     * The ig_exchange_token grant needs the app secret alongside the short-lived token.
     */
    private suspend fun exchangeTokenForLongLivedToken(token: String): LongLivedTokenResponse =
        suspendCoroutine {
            val client: OkHttpClient = OkHttpClient.Builder()
                .build()
            val url =
                URL("https://graph.instagram.com/access_token?grant_type=ig_exchange_token&client_secret=$INSTAGRAM_APP_SECRET&access_token=$token")
            val request: Request = Request.Builder()
                .url(url)
                .get()
                .build()

            client.newCall(request).enqueue(perform(it))
        }

    /**
     * Uses the user_id from the code exchange as the path and asks for only the id and username
     * fields.
     */
    private suspend fun getUserProfile(token: SocialTokenResponse): InstagramUsernameResponse =
        suspendCoroutine {
            val client: OkHttpClient = OkHttpClient.Builder()
                .build()
            val url =
                URL("https://graph.instagram.com/${token.user_id}?fields=id,username&access_token=${token.access_token}")
            val request: Request = Request.Builder()
                .url(url)
                .get()
                .build()

            client.newCall(request).enqueue(perform(it))
        }

    // Parses the response body as JSON into T and resumes the continuation with it, or with the failure.
    private inline fun <reified T> perform(continuation: Continuation<T>): Callback {
        return object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                // Reading the body can throw. In that case the continuation is resumed with the
                // error and the method returns, so the continuation is not resumed a second time
                // below.
                val data: String? = try { response.body?.string() } catch (e: IOException) { continuation.resumeWithException(e); return }

                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

                try {
                    // T is reified so its class can select the Moshi adapter. A null body makes
                    // data!! throw, and the catch passes that on as the failure.
                    val jsonAdapter: JsonAdapter<T> = moshi.adapter(T::class.java)
                    jsonAdapter.fromJson(data!!)?.let { continuation.resume(it) }
                } catch (exception: Exception) {
                    continuation.resumeWithException(exception)
                }
            }
        }
    }
}
