/*
 * Wraps the Auth0 Android SDK behind AuthOperations and turns its callback-based calls into
 * suspend functions that return NetworkOperations.Result values. One Auth0 client is built lazily
 * from Remote Config strings. It feeds both the AuthenticationAPIClient, used for password login,
 * password reset, token renewal and profile lookup, and WebAuthProvider, used for social login and
 * logout. Most suspending methods wrap the SDK call in suspendCoroutine and resume it from one of
 * two shared callback builders, so SDK failures come back as UndefinedError carrying the exception
 * message instead of being thrown. Remote Config values are read at construction and again on each
 * login, so they need to be in place before then.
 */
package com.obdavex.connect.network.service

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.BaseCallback
import com.auth0.android.provider.AuthCallback
import com.auth0.android.provider.VoidCallback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.core.operations.AuthOperations
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.data.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Auth0Service(val context: Context) : AuthOperations {

    /**
     * Builds the Auth0 client from the clientID and domain Remote Config strings on first access,
     * and the lazy holder keeps that one instance for every later call.
     */
    private val auth0New: Lazy<Auth0> = lazy {
        val auth0 = Auth0(
            FirebaseRemoteConfig.getInstance().getString("clientID"),
            FirebaseRemoteConfig.getInstance().getString("domain")
        )
        // Switches the SDK client into OIDC-conformant mode before it is handed out.
        auth0.isOIDCConformant = true
        auth0
    }

    /**
     * This is initialised during construction, after auth0New, so creating the service already
     * forces the lazy Auth0 client to be built and Remote Config to be read.
     */
    private var authentication: AuthenticationAPIClient = AuthenticationAPIClient(
        getAuth0()
    )

    /**
     * Renews credentials synchronously through execute(), which blocks the calling thread until
     * the server answers. Any failure, whether from the network or from a rejected refresh token,
     * collapses to null.
     */
    override fun refreshAccessToken(refreshToken: String): Credentials? {
        return try {
            // Including offline_access in the scope asks for a refresh token along with the
            // renewed access token.
            authentication.renewAuth(refreshToken)
                .addParameter("scope", "openid profile email offline_access")
                .execute()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Moves the blocking execute() onto Dispatchers.Default. The reset endpoint returns no body,
     * so success is Data(null), and any exception becomes UndefinedError with its message. The
     * connection name selects the database connection that owns the email.
     */
    override suspend fun resetPassword(email: String): NetworkOperations.Result<Void?> {
        return withContext(Dispatchers.Default) {
            try {
                val result: Void? = authentication.resetPassword(
                    email,
                    "Username-Password-Authentication"
                ).execute()
                NetworkOperations.Result.Data(result)
            } catch (exception: Exception) {
                NetworkOperations.Result.UndefinedError(ErrorResponse(message = exception.localizedMessage))
            }
        }
    }

    /**
     * Suspends until the browser-based logout reports back through the VoidCallback: success
     * resumes with Data(true), and an Auth0Exception resumes with UndefinedError. The browser is
     * started from the context parameter, which shadows the class field.
     */
    override suspend fun logout(context: Context): NetworkOperations.Result<Boolean> {
        return suspendCoroutine { continuation ->
            val voidCallback = object : VoidCallback {
                override fun onSuccess(payload: Void?) {
                    val result = NetworkOperations.Result.Data(true)
                    continuation.resume(result)
                }

                override fun onFailure(error: Auth0Exception) {
                    val result = NetworkOperations.Result.UndefinedError<Boolean>(
                        ErrorResponse(
                            message = error.localizedMessage
                        )
                    )
                    continuation.resume(result)
                }
            }

            // The custom scheme forms the return URL that the browser redirects to after logout,
            // and the login builders below use the same scheme.
            WebAuthProvider.logout(getAuth0())
                .withScheme("com.obdavex.connect")
                .start(context,voidCallback)
        }
    }

    /**
     * Runs the hosted login against the apple connection and suspends until buildWebAuthCallback
     * resumes it. prompt=login makes the login page show even when a session already exists, and
     * offline_access asks for a refresh token.
     */
    override suspend fun loginWithApple(activity: Activity): NetworkOperations.Result<Credentials> {
        return suspendCoroutine { continuation ->
            WebAuthProvider.login(getAuth0())
                .withConnection("apple")
                .withParameters(mapOf("prompt" to "login"))
                .withScheme("com.obdavex.connect")
                .withAudience(FirebaseRemoteConfig.getInstance().getString("auth0Audience"))
                .withScope("openid email offline_access")
                .start(activity, buildWebAuthCallback(continuation))
        }
    }

    /**
     * Same flow as loginWithApple, only through the google-oauth2 connection. The builder calls
     * come in a different order but set the same parameters.
     */
    override suspend fun loginWithGoogle(activity: Activity): NetworkOperations.Result<Credentials> {
        return suspendCoroutine { continuation ->
            WebAuthProvider.login(getAuth0())
                .withConnection("google-oauth2")
                .withParameters(mapOf("prompt" to "login"))
                .withAudience(FirebaseRemoteConfig.getInstance().getString("auth0Audience"))
                .withScheme("com.obdavex.connect")
                .withScope("openid email offline_access")
                .start(activity, buildWebAuthCallback(continuation))
        }
    }

    /**
     * Same flow again, this time through the facebook connection.
     */
    override suspend fun loginWithFacebook(activity: Activity): NetworkOperations.Result<Credentials> {
        return suspendCoroutine { continuation ->
            WebAuthProvider.login(getAuth0())
                .withConnection("facebook")
                .withParameters(mapOf("prompt" to "login"))
                .withAudience(FirebaseRemoteConfig.getInstance().getString("auth0Audience"))
                .withScheme("com.obdavex.connect")
                .withScope("openid email offline_access")
                .start(activity, buildWebAuthCallback(continuation))
        }
    }

    /**
     * Password login against the database connection. It is started asynchronously with start()
     * instead of execute(), so no dispatcher switch is needed, and buildCallback infers
     * Credentials and AuthenticationException as its type arguments.
     */
    override suspend fun login(
        email: String,
        password: String,
    ): NetworkOperations.Result<Credentials> {
        return suspendCoroutine { continuation ->
            authentication.login(email, password, "Username-Password-Authentication")
                .setScope("openid profile email offline_access")
                .setAudience(FirebaseRemoteConfig.getInstance().getString("auth0Audience"))
                .start(buildCallback(continuation))

        }
    }

    /**
     * A null token resumes at once with UndefinedError without calling the server. Otherwise the
     * userInfo request runs asynchronously and its callback decides the result.
     */
    override suspend fun getUserInfo(accessToken: String?): NetworkOperations.Result<UserProfile> {
        return suspendCoroutine { continuation ->
            accessToken?.let { token ->
                authentication.userInfo(token).start(object :
                    BaseCallback<UserProfile, AuthenticationException> {
                    override fun onSuccess(user: UserProfile?) {
                        user?.let {
                            continuation.resume(NetworkOperations.Result.Data(user))
                        }
                    }

                    override fun onFailure(error: AuthenticationException) {
                        val networkError = NetworkOperations.Result.UndefinedError<UserProfile>(
                            ErrorResponse(
                                message = "Login request was successful but payload was null"
                            )
                        )
                        continuation.resume(networkError)
                    }
                })
            } ?: continuation.resume(
                NetworkOperations.Result.UndefinedError(ErrorResponse(message = "Access token was null"))
            )
        }
    }

    /**
     * Shared bridge from the SDK's BaseCallback to a coroutine continuation, for any payload and
     * exception types. A failure resumes with UndefinedError carrying the exception's localized
     * message, and a non-null payload resumes with Data.
     */
    private fun <T : Any, U : Auth0Exception> buildCallback(continuation: Continuation<NetworkOperations.Result<T>>): BaseCallback<T, U> {
        return object : BaseCallback<T, U> {

            override fun onFailure(error: U) {
                val networkError =
                    NetworkOperations.Result.UndefinedError<T>(ErrorResponse(message = error.localizedMessage))
                continuation.resume(networkError)
            }

            override fun onSuccess(payload: T?) {
                payload?.let { result ->
                    continuation.resume(NetworkOperations.Result.Data(result))
                }
            }
        }
    }


    /**
     * Bridge for WebAuthProvider logins that covers the three AuthCallback outcomes, each of which
     * resumes the continuation once.
     */
    private fun buildWebAuthCallback(continuation: Continuation<NetworkOperations.Result<Credentials>>): AuthCallback {
        return object : AuthCallback {
            override fun onFailure(exception: AuthenticationException) {
                val error =
                    NetworkOperations.Result.UndefinedError<Credentials>(ErrorResponse(message = exception.localizedMessage))
                continuation.resume(error)
            }

            /**
             * A dialog-based failure gets a fixed message, and the dialog itself is not shown.
             */
            override fun onFailure(dialog: Dialog) {
                continuation.resume(
                    NetworkOperations.Result.UndefinedError(ErrorResponse(message = "Web login failed"))
                )
            }

            override fun onSuccess(credentials: Credentials) {
                continuation.resume(NetworkOperations.Result.Data(credentials))
            }
        }
    }

    /**
     * Single access point to the lazy client, so every SDK call shares the one Auth0 instance.
     */
    private fun getAuth0(): Auth0 {
        return auth0New.value
    }
}
