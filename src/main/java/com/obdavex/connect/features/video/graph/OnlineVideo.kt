/*
 * Exposes a VideoResponse through getters that re-read the response on each access, and plays it
 * by opening the fullscreen route before dispatching the video URL.
 */
package com.obdavex.connect.features.video.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.feed.actions.FeedVideoOpened
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.network.api.VideoResponse

class OnlineVideo(
    private val videoResponse: VideoResponse,
    private val system: ConnectSystem
) {

    /**
     * Builds a fresh Image on every read from the thumbnail URL and the video dimensions.
     */
    val thumbnail get() = Image(videoResponse.thumbUrl, videoResponse.width, videoResponse.height)
    val url get() = videoResponse.url
    val id get() = videoResponse.id
    val duration get() = videoResponse.duration

    fun play() {
        system.core.fullscreenVideoPresenter.openFullscreenVideo()
        system.core.dispatch(FeedVideoOpened(url))
    }

}
