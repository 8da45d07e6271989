package com.obdavex.connect.data

/**
 * One error from a server call, shown to the user as [message]. [code] is the HTTP-style status
 * when the server gives one (401 means the session is no longer valid). Parsed by Moshi from the
 * GraphQL "errors" list.
 */
data class ErrorResponse(
    val message: String?,
    val code: Int? = null
)
