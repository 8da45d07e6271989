/*
 * Carries an access token string together with its token type string.
 */
package com.obdavex.connect.data

class LongLivedTokenResponse(
    val access_token: String,
    val token_type: String
)
