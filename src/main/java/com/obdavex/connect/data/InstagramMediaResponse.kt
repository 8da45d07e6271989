/*
 * Wraps a list of Instagram media items, each with an id, a permalink and optional media and
 * thumbnail URLs.
 */
package com.obdavex.connect.data

class InstagramMediaResponse(val data: List<InstagramMediaItem>) {

    class InstagramMediaItem(
        val id: String,
        val media_url: String?,
        val permalink: String,
        val thumbnail_url: String?
    )
}
