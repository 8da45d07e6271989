/*
 * Holds a video's thumbnail, duration and play command as one value.
 */
package com.obdavex.connect.features.feed.ui

import com.obdavex.connect.utils.Command

data class Video(
    val thumbnail: Image,
    val duration: Int,
    val play: Command
)
