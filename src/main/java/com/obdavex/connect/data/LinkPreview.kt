/*
 * Holds link preview fields, all nullable; as a data class it compares by value.
 */
package com.obdavex.connect.data

data class LinkPreview(
    val url: String?,
    val canonicalUrl: String?,
    val image: String?,
    val title: String?,
    val description: String?
)
