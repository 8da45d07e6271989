package com.obdavex.connect.features.feed.ui

/**
 * An image to show, with its pixel size so the view can keep the aspect ratio before it loads.
 * Equality goes by all three fields, so diffs see a changed url or size.
 */
data class Image(
    val url: String,
    val width: Int,
    val height: Int
)
