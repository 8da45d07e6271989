/*
 * Sends GraphQL requests over Fuel and maps the JSON answers onto NetworkOperations.Result. The
 * reified perform overloads check for credentials and hand off to performRequest for a plain POST
 * body or performRequestWithFiles for a multipart upload. Both set the Authorization header from
 * the credentials' type and access token, report upload progress and log the exchange. They then
 * route the response string through handleSuccess, or transport failures through handleFailure.
 * handleSuccess splits the GraphQL envelope into data and errors and delegates to handleData,
 * handleErrors or tryHandleDataOrFail, which decode with Moshi. A response interceptor on the
 * global FuelManager replaces credentials on an HTTP 401, so that field is state shared between
 * requests and the interceptor.
 */
package com.obdavex.connect.network.service

import org.json.JSONObject
import com.auth0.android.result.Credentials
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.InlineDataPart
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.result.Result
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.data.ErrorResponse
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.net.URLEncoder
import java.net.UnknownHostException

/**
 * Returns the value under key, or null when JSONObject.get throws, which it does for a missing
 * key. Callers can therefore test for presence without catching JSONException.
 */
fun JSONObject.getSafe(key: String) = try {
    this.get(key)
} catch (e: Exception) {
    null
}

/**
 * credentials is reassigned by the 401 interceptor, so each request reads the latest token, and
 * logout is invoked when a refresh yields no credentials.
 */
class FuelNetworkService(
    var credentials: Credentials?,
    val tokenRefresher: TokenRefresher,
    val logout: Command? = null
) {

    /**
     * Uses the process-wide FuelManager.instance, so the interceptor and the base path set below
     * apply to every Fuel request in the app. Constructing another service registers another
     * interceptor on the same manager.
     */
    private val fuelManager = with(FuelManager.instance) {
        addResponseInterceptor(refreshTokenInterceptor(logout))
    }

    init {
        // Relative paths such as /graphql/ resolve against this base URL from Remote Config.
        fuelManager.basePath = FirebaseRemoteConfig.getInstance().getString("base")
    }

    /**
     * Inline and reified so that T::class.java can be passed on as the decode target. It runs on
     * Dispatchers.IO and returns NoToken before any request when credentials are null. This
     * overload allows one retry after a transport failure.
     */
    suspend inline fun <reified T : Any> perform(
        query: String,
        progress: CommandWith<Float>? = null
    ): NetworkOperations.Result<T> = withContext(Dispatchers.IO) {
        if (credentials == null) {
            NetworkOperations.Result.NoToken()
        } else {
            performRequest(query, shouldRetry = true, progress = progress, responseType = T::class.java)
        }
    }

    /**
     * Upload variant: the files travel as multipart parts, and retrying is switched off.
     */
    suspend inline fun <reified T : Any> perform(
        query: String,
        variables: String? = null,
        files: List<File>?,
        progress: CommandWith<Float>? = null
    ): NetworkOperations.Result<T> = withContext(Dispatchers.IO) {
        if (credentials == null) {
            NetworkOperations.Result.NoToken()
        } else {
            performRequestWithFiles(
                query = query,
                variables = variables,
                files = files,
                shouldRetry = false,
                progress = progress,
                responseType = T::class.java
            )
        }
    }

    /**
     * Posts the query string as the body to /graphql/. The credentials check is repeated here
     * because this method is also called directly and from its own retry.
     */
    suspend fun <T> performRequest(
        query: String,
        shouldRetry: Boolean,
        progress: CommandWith<Float>?,
        responseType: Class<T>
    ): NetworkOperations.Result<T> {
        if (credentials == null)
            return NetworkOperations.Result.NoToken()
        else {
            // Progress is reported as a percentage. For example, 512 of 2048 bytes sent gives 512f
            // / 2048 * 100 = 25.0.
            val (request, response, result) = withContext(Dispatchers.IO) {
                fuelManager.post("/graphql/")
                    .header("Authorization" to "${credentials?.type} ${credentials?.accessToken}")
                    .body(query).requestProgress { readBytes, totalBytes ->
                        progress?.invoke(readBytes.toFloat() / totalBytes * 100)
                    }
                    .awaitResponseResult(StringDeserializer())
            }

            // Logs the method, URL, request body and full response at debug level before the
            // result is interpreted.
            Timber.d("${request.method} ${request.url}")
            Timber.d(request.body.asString("utf-8"))
            Timber.d(response.toString())
            // A transport success can still carry GraphQL errors, which handleSuccess sorts out. A
            // transport failure is recorded in Crashlytics and then either retried once, because
            // the retry passes shouldRetry = false, or turned into an error result.
            return when (result) {
                is Result.Success -> handleSuccess(result.value, responseType)
                is Result.Failure -> {
                    FirebaseCrashlytics.getInstance().recordException(result.error)
                    Timber.e(result.error)
                    handleFailure(shouldRetry, result.error) { performRequest(query, false, progress, responseType) }
                }
            }
        }
    }

    /**
     * Builds a multipart upload. Without variables the query goes in as an inline part named
     * query; with variables, both are URL-encoded into the query string instead.
     */
    suspend fun <T> performRequestWithFiles(
        query: String,
        variables: String? = null,
        files: List<File>?,
        shouldRetry: Boolean,
        progress: CommandWith<Float>?,
        responseType: Class<T>
    ): NetworkOperations.Result<T> {
        // URL-encoding keeps characters such as &, = and spaces in the query from breaking the
        // URL, and null variables encode to an empty string.
        val encodedQuery = URLEncoder.encode(query, "utf-8")
        val encodedVariables = variables?.let { URLEncoder.encode(it, "utf-8") } ?: ""
        Timber.d("query = ${query}")

        val request = if (variables == null) {
            fuelManager
                .upload("/graphql/")
                .add(InlineDataPart(query, "query"))
        }
        else fuelManager.upload("/graphql?query=${encodedQuery}&variables=${encodedVariables}")

        // Any exception while turning the files into FileDataParts is reported as FileNotFound
        // before any network call, and a null list attaches nothing.
        try {
            files?.let { request + it.map { file -> FileDataPart(file) } }
        } catch (e: Exception) {
            return NetworkOperations.Result.FileNotFound()
        }

        // The token check comes after the request is built, so a FileNotFound result takes
        // precedence over NoToken.
        if (credentials == null)
            return NetworkOperations.Result.NoToken()
        else {
            val (req, res, result) = withContext(Dispatchers.IO) {
                request.header("Authorization" to "${credentials?.type} ${credentials?.accessToken}")
                    .requestProgress { readBytes, totalBytes ->
                        progress?.invoke(readBytes.toFloat() / totalBytes * 100)

                    }
                    .awaitResponseResult(StringDeserializer())
            }

            Timber.d("${req.method} ${req.url}")
            Timber.d(req.body.asString("utf-8"))
            Timber.d(res.toString())
            // Same handling as in performRequest. The retry closure repeats the whole upload with
            // shouldRetry = false.
            return when (result) {
                is Result.Success -> handleSuccess(result.value, responseType)
                is Result.Failure -> {
                    FirebaseCrashlytics.getInstance().recordException(result.error)
                    Timber.e(result.error)
                    handleFailure(shouldRetry, result.error) { performRequestWithFiles(query, variables, files, false, progress, responseType) }
                }
            }
        }
    }

    /**
     * Decides by which top-level keys are present: data alone goes to handleData, errors alone to
     * handleErrors, and both to tryHandleDataOrFail. An explicit null for data counts as absent,
     * so {"data": null} with no errors lands in the generic error branch.
     */
    internal suspend fun <T> handleSuccess(body: String, responseType: Class<T>): NetworkOperations.Result<T> {
        val json = JSONObject(body)
        val errors = json.getSafe("errors")
        val data = if (json.isNull("data")) null else json.getSafe("data")
        return when {
            data != null && errors == null -> {
                handleData(data.toString(), responseType)
            }
            errors != null && data == null -> {
                handleErrors(errors.toString())
            }
            // Reached only when both keys are missing, because the branches above take the
            // one-sided cases and the both-present case fails this test.
            data == null || errors == null -> {
                NetworkOperations.Result.UndefinedError(
                    errorResponse = ErrorResponse(
                        message = "Something went wrong"
                    )
                )
            }
            else -> {
                tryHandleDataOrFail(data.toString(), errors.toString(), responseType)
            }
        }
    }

    /**
     * With retry set, the outcome is whatever the retry returns. Otherwise an
     * UnknownHostException, raised when the host name cannot be resolved, maps to
     * NoInternetConnection, and anything else maps to UndefinedError with the Fuel error's
     * message.
     */
    internal suspend fun <T> handleFailure(retry: Boolean, error: FuelError, retryFunction: suspend () -> NetworkOperations.Result<T>): NetworkOperations.Result<T> =
            if (retry)
                retryFunction()
            else
                if (error.exception is UnknownHostException)
                    NetworkOperations.Result.NoInternetConnection()
                else NetworkOperations.Result.UndefinedError(errorResponse = ErrorResponse(message = error.localizedMessage))

    /**
     * Handles responses that carry both data and errors. If data decodes, it wins and the errors
     * are dropped. If decoding throws, including the !! on a null result, the errors array is
     * decoded instead and returned as Error.
     */
    internal suspend fun <T> tryHandleDataOrFail(dataJson: String, errorsJson: String, responseType: Class<T>): NetworkOperations.Result<T> = withContext(Dispatchers.IO) {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        try {
            NetworkOperations.Result.Data(moshi.adapter(responseType).fromJson(dataJson)!!)
        } catch (e: Exception) {
            val type = Types.newParameterizedType(List::class.java, ErrorResponse::class.java)
            val adapter: JsonAdapter<List<ErrorResponse>> = moshi.adapter(type)
            val errors = adapter.fromJson(errorsJson)
            NetworkOperations.Result.Error(
                errorResponses = errors.orEmpty()
            )
        }

    }

    /**
     * Any entry with code 401 turns the whole result into Unauthorized carrying the first matching
     * entry; otherwise all entries come back as Error. A null decode becomes an empty list, which
     * gives Error with no entries.
     */
    internal suspend fun <T> handleErrors(errorsJson: String): NetworkOperations.Result<T> = withContext(Dispatchers.IO) {
        val type = Types.newParameterizedType(List::class.java, ErrorResponse::class.java)
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter: JsonAdapter<List<ErrorResponse>> = moshi.adapter(type)
        val errors = adapter.fromJson(errorsJson).orEmpty()

        val unauthorizedError = errors.firstOrNull {
            it.code == 401
        }

        if (unauthorizedError != null) {
            NetworkOperations.Result.Unauthorized(unauthorizedError)
        } else {
            NetworkOperations.Result.Error(
                errorResponses = errors
            )
        }
    }

    /**
     * Decoding failures, including a null result hitting !!, become a single-entry Error carrying
     * the exception's message.
     */
    internal suspend fun <T> handleData(dataJson: String, responseType: Class<T>): NetworkOperations.Result<T> = withContext(Dispatchers.IO) {
        try {
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

            NetworkOperations.Result.Data(moshi.adapter(responseType).fromJson(dataJson)!!)
        } catch (e: Exception) {
            NetworkOperations.Result.Error(
                errorResponses = listOf(
                    ErrorResponse(
                        message = e.localizedMessage
                    )
                )
            )
        }
    }

    // On a 401 response, refreshes the token (logging out if that fails) and hands on the request with the new header
    private fun refreshTokenInterceptor(logout: Command?) = { next: (Request, Response) -> Response ->
        { req: Request, res: Response ->
            if (res.statusCode == 401) {
                // Blocks the thread running the interceptor until the token refresh returns.
                runBlocking {
                    val newCredentials = tokenRefresher.refreshAuthToken()
                    if (newCredentials == null) {
                        logout?.invoke()
                    }
                    // The new value is stored even when it is null, so later perform calls return
                    // NoToken until credentials are set again.
                    credentials = newCredentials

                    val updatedReq = req.set(
                        "Authorization", "${newCredentials?.type} ${newCredentials?.accessToken}"
                    )

                    next(updatedReq, res)
                }
            } else res.let { response ->
                next(req, response)
            }
        }
    }
}
