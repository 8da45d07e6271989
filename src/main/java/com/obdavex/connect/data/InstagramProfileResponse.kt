/*
 * Combines a user's media items, their id and username, and a long-lived token.
 */
package com.obdavex.connect.data

class InstagramProfileResponse(
    val data: List<InstagramMediaResponse.InstagramMediaItem>,
    val user: InstagramUsernameResponse,
    val longLivedToken: String
)
