/*
 * Live view of the feed state's fullscreen video, where each property re-reads the state, plus
 * saveState, which clears the presenter's props before dispatching VideoSavedProgress with the
 * player's state.
 */
package com.obdavex.connect.features.video.graph

import com.obdavex.connect.core.actions.VideoSavedProgress
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.video.ui.FullscreenVideoPropsState

class PlayingVideo(
    private val system: ConnectSystem
) {

    val url: String?
        get() = system.core.readState.feed.fullscreenVideoUrl()

    val window: Int
        get() = system.core.readState.feed.fullscreenVideoWindow()

    val position: Long
        get() = system.core.readState.feed.fullscreenVideoPosition()

    fun saveState(state: FullscreenVideoPropsState) {
        system.core.fullscreenVideoPresenter.clearProps()
        system.core.dispatch(VideoSavedProgress(state))
    }

}
