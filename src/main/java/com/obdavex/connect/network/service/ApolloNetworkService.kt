/*
 * Runs GraphQL queries and mutations through an Apollo client and turns every outcome into a
 * NetworkOperations.Result. The client is built once, at construction, on an OkHttp stack. Its
 * first interceptor adds the current bearer token and retries once after a 401 with a token from
 * TokenRefresher. accessToken must be set before query or mutate is called. While it is null, both
 * return NoToken without any network call. Successful responses go to handleResponse, and thrown
 * exceptions go to handleHttpFailure or handleFailure; unexpected errors are reported to
 * Crashlytics.
 */
package com.obdavex.connect.network.service

import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.toDeferred
import com.apollographql.apollo.exception.ApolloHttpException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.data.ErrorResponse
import com.obdavex.connect.type.CustomType
import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class ApolloNetworkService(
    private val tokenRefresher: TokenRefresher,
) {
    /**
     * The interceptor reads this on every request, so a new value takes effect on the next request
     * without rebuilding the client. A successful refresh inside the interceptor also overwrites
     * it.
     */
    var accessToken: String? = null

    // Passes custom scalars through as plain strings
    private val stringTypeAdapter = object : CustomTypeAdapter<String> {

        // Returns the raw scalar's toString(), so DATE, UUID4 and PARSEDDATETIME values reach
        // generated models as unparsed text.
        override fun decode(value: CustomTypeValue<*>): String {
            return try {
                value.value.toString()
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }
        }

        override fun encode(value: String): CustomTypeValue<*> {
            return CustomTypeValue.GraphQLString(value)
        }
    }

    /**
     * The server URL is read once from the Remote Config key "base" and has "/graphql/" appended.
     * A later Remote Config change does not affect this client.
     */
    private var apolloClient: ApolloClient =
        ApolloClient.builder()
            .serverUrl(FirebaseRemoteConfig.getInstance().getString("base") + "/graphql/")
            .okHttpClient(buildOkHttp())
            .addCustomTypeAdapter(CustomType.DATE, stringTypeAdapter)
            .addCustomTypeAdapter(CustomType.UUID4, stringTypeAdapter)
            .addCustomTypeAdapter(CustomType.PARSEDDATETIME, stringTypeAdapter)
            .build()

    private fun buildOkHttp(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor { chain: Interceptor.Chain ->
                val original = chain.request()
                // Any non-IO throwable is wrapped in an IOException, so IOException is the only
                // exception type this interceptor throws.
                val response = try {
                    chain.proceed(updateWithAuthHeader(original))
                } catch (e: Throwable) {
                    when (e) {
                        is IOException -> throw e
                        else -> throw IOException(e)
                    }
                }
                // Only one refresh and one retry are attempted. A second 401 from the retry is
                // returned as it is.
                if (response.code == 401) {
                    val newSession = tokenRefresher.refreshAuthToken()
                    if (newSession != null) {
                        accessToken = newSession.accessToken

                        // The first response is closed to release its connection before the chain
                        // proceeds a second time.
                        response.close()
                        // The request is rebuilt from the original, so the retry carries the
                        // refreshed token.
                        val newRequest = updateWithAuthHeader(chain.request())
                        chain.proceed(newRequest)
                    } else {
                        // When the refresh yields no session, the 401 goes back to Apollo, which
                        // raises ApolloHttpException; handleHttpFailure then maps it to
                        // Unauthorized.
                        response
                    }
                } else {
                    response
                }
            }
            .addInterceptor(LoggingInterceptor.Builder().setLevel(Level.BODY).log(Log.VERBOSE).build())
            .build()
    }

    private fun updateWithAuthHeader(request: Request): Request {
        // header() replaces any existing Authorization value, so the retried request carries a
        // single token.
        return request.newBuilder()
            .method(request.method, request.body)
            .header("Authorization", "Bearer $accessToken")
            .build()
    }

    private fun updateWithMultipartHeader(request: Request): Request {
        return request.newBuilder()
            .method(request.method, request.body)
            .header("Content-Type", "multipart/form-data")
            .build()
    }

    suspend fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>): NetworkOperations.Result<T> {
        if (accessToken == null) return NetworkOperations.Result.NoToken()

        return try {
            // Suspends until Apollo delivers the parsed response or throws.
            val data = apolloClient.query(query).toDeferred().await()
            handleResponse(data)
        } catch (apolloHttpException: ApolloHttpException) {
            Timber.e(apolloHttpException)
            handleHttpFailure(apolloHttpException)
        } catch (throwable: Throwable) {
            // todo consider how to record only specific errors
            Timber.e(throwable)
            handleFailure(throwable)
        }
    }

    suspend fun <D : Operation.Data, T, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>): NetworkOperations.Result<T> {
        if (accessToken == null) {
            return NetworkOperations.Result.NoToken()
        }

        return try {
            val data = apolloClient.mutate(mutation).toDeferred().await()
            handleResponse(data)
        } catch (apolloHttpException: ApolloHttpException) {
            Timber.e(apolloHttpException)
            handleHttpFailure(apolloHttpException)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            handleFailure(throwable)
        }
    }

    /**
     * Coroutine cancellation throws a subclass of this CancellationException, so a cancelled
     * caller gets Canceled and nothing is sent to Crashlytics. Only the cause is checked for
     * UnknownHostException. For example, a DNS failure wrapped by Apollo yields
     * NoInternetConnection.
     */
    private fun <T> handleFailure(t: Throwable): NetworkOperations.Result<T> {
        return when {
            t is CancellationException -> {
                NetworkOperations.Result.Canceled()
            }
            t.cause is UnknownHostException -> {
                NetworkOperations.Result.NoInternetConnection()
            }
            else -> {
                FirebaseCrashlytics.getInstance().recordException(t)
                NetworkOperations.Result.UndefinedError(
                    ErrorResponse(message = t.localizedMessage)
                )
            }
        }
    }

    private fun <T> handleHttpFailure(e: ApolloHttpException): NetworkOperations.Result<T> {
        return when {
            e.cause is UnknownHostException -> {
                NetworkOperations.Result.NoInternetConnection()
            }
            // This is reached only after a failed refresh, or when the retry also returned 401.
            e.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                NetworkOperations.Result.Unauthorized(
                    ErrorResponse(
                        code = e.code(),
                        message = e.message()
                    )
                )
            }
            else -> {
                FirebaseCrashlytics.getInstance().recordException(e)
                NetworkOperations.Result.UndefinedError(
                    ErrorResponse(message = e.localizedMessage)
                )
            }
        }
    }

    private fun <T> handleResponse(response: Response<T>): NetworkOperations.Result<T> {
        val data: T? = response.data
        // Only each GraphQL error's message is kept.
        val errors: List<ErrorResponse>? = response.errors?.map {
            ErrorResponse(message = it.message)
        }

        // Data wins whenever it is present. For example, data plus two errors returns Data and
        // drops both errors. No data with at least one error returns Error, and neither one
        // returns UndefinedError.
        return when {
            data != null && errors.isNullOrEmpty() -> {
                NetworkOperations.Result.Data(data)
            }
            data == null && !errors.isNullOrEmpty() -> {
                NetworkOperations.Result.Error(errors)
            }
            data != null && !errors.isNullOrEmpty() -> {
                NetworkOperations.Result.Data(data)
            }
            else -> {
                NetworkOperations.Result.UndefinedError(ErrorResponse(message = "Something went wrong"))
            }
        }
    }
}
