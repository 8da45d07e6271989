/*
 * Fullscreen player screen that feeds injected FullscreenVideoProps to a VideoPlayerHelper,
 * rebuilt with each view. Playback starts on render and onStart. onStop saves the helper's state
 * through savePosition. The portrait lock is lifted while the screen is shown.
 */
package com.obdavex.connect.features.video.ui

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialSharedAxis
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.main_activity.ui.MainActivity
import com.obdavex.connect.utils.extensions.click
import org.kodein.di.generic.instance

class FullscreenVideoFragment : BaseFragment() {

    private lateinit var videoPlayerHelper: VideoPlayerHelper

    private val props: LiveData<FullscreenVideoProps> by instance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Lets the screen rotate freely; onDestroy restores portrait.
        activity?.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

        // Lays content out behind the system bars while keeping insets stable.
        return doInflate(inflater, container, R.layout.fragment_fullscreen_video).apply {
            systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null emissions are skipped; each non-null value starts the player again.
        props.observe(viewLifecycleOwner, Observer { props ->
            props?.let(::render)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view recreated while the fragment lives would otherwise leave the previous helper
        // unreleased.
        if (::videoPlayerHelper.isInitialized) videoPlayerHelper.release()
        // On playback failure the reported state goes to savePosition, and a toast shows only when
        // hosted by MainActivity.
        videoPlayerHelper = VideoPlayerHelper(
            context = requireContext(),
            playerView = requireView().findViewById(R.id.player_view),
            retryButton = requireView().findViewById<MaterialButton>(R.id.retry),
            playbackFail = {
                props.value?.savePosition?.invoke(it)
                (activity as? MainActivity)?.showToast(getString(R.string.video_playback_failed))
            }
        )
    }

    private fun render(props: FullscreenVideoProps) {
        videoPlayerHelper.start(props)

        // The retry listener captures these props, so retry restarts from this render's snapshot.
        requireView().findViewById<MaterialButton>(R.id.retry).click {
            videoPlayerHelper.start(props)
        }
    }

    override fun onStart() {
        super.onStart()
        // props.value may still be null before the first emission; the helper receives it as is.
        videoPlayerHelper.start(props.value)
    }

    override fun onStop() {
        super.onStop()
        // stop returns the playback state; nothing is saved when no props have arrived.
        val state = videoPlayerHelper.stop()
        props.value?.savePosition?.invoke(state)
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayerHelper.release()

        activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }
}
