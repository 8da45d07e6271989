/*
 * Holds an access token and an optional user id, both named in snake_case.
 */
package com.obdavex.connect.data

class SocialTokenResponse(
    val access_token: String,
    val user_id: String?,
)
