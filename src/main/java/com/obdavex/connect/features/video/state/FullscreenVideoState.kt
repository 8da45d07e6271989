/*
 * Mutable holder of the fullscreen URL and resume point. reduce ignores every action, so values
 * change only through the two methods.
 */
package com.obdavex.connect.features.video.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.video.ui.FullscreenVideoPropsState

class FullscreenVideoState(
    var videoUrl: String? = null,
    var window: Int = 0,
    var position: Long = 0L
) : BaseState {

    fun updatePosition(state: FullscreenVideoPropsState) {
        window = state.window
        position = state.position
    }

    /**
     * A new video resets window and position to 0, so playback starts from the beginning instead
     * of the previous video's offset.
     */
    fun fullscreenVideoUrlChanged(newUrl: String) {
        window = 0
        position = 0L

        videoUrl = newUrl
    }

    override fun reduce(action: ReduxAction) = when (action) {
        else -> Unit
    }
}
