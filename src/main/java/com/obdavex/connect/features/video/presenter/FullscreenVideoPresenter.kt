/*
 * Turns the playing-video graph into fullscreen player props. build snapshots the URL, window and
 * position and wires savePosition to saveState and close to popping the screen.
 * openFullscreenVideo only delegates to core routing.
 */
package com.obdavex.connect.features.video.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.video.ui.FullscreenVideoProps
import com.obdavex.connect.features.video.ui.FullscreenVideoPropsState
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class FullscreenVideoPresenter(private val core: Core) : BasePresenter<FullscreenVideoProps>(core) {

    override fun build(): FullscreenVideoProps? {
        val url = me.playingVideo.url

        // Without a URL there is nothing to play, so build returns null props instead of a player
        // with an empty source.
        return if (url != null) {
            FullscreenVideoProps(
                videoUrl = url,
                window = me.playingVideo.window,
                position = me.playingVideo.position,
                savePosition = CommandWith<FullscreenVideoPropsState>(me.playingVideo::saveState),
                close = Command(core::popCurrentScreen)
            )
        } else {
            null
        }
    }

    fun openFullscreenVideo() {
        core.routingOperations.openFullscreenVideo()
    }

}
