/*
 * Wraps a local file path; play opens the fullscreen route first, then dispatches FeedVideoOpened
 * with that path.
 */
package com.obdavex.connect.features.video.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.feed.actions.FeedVideoOpened

class LocalVideo(
    val filePath: String,
    private val system: ConnectSystem
) {

    fun play() {
        system.core.fullscreenVideoPresenter.openFullscreenVideo()
        system.core.dispatch(FeedVideoOpened(filePath))
    }

}
