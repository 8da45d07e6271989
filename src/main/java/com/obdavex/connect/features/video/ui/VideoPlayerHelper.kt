/*
 * Plays one video URL in an ExoPlayer bound to a PlayerView, and reports the window and position
 * where playback stood when it fails. start prepares only an idle player. stop saves the current
 * spot before resetting, so start can run again, and release ends the player.
 */
package com.obdavex.connect.features.video.ui

import android.content.Context
import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.obdavex.connect.utils.extensions.visibleIf

class VideoPlayerHelper(
  val context: Context,
  playerView: PlayerView,
  val retryButton: View,
  val playbackFail: (FullscreenVideoPropsState) -> Unit
) {

  /**
   * The player is attached to the view at construction, before start is called.
   */
  val player: ExoPlayer = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
    .also { player ->
      playerView.player = player
    }

  init {
    player.addListener(object : Player.EventListener {
      override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
      }

      override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = Unit
      override fun onSeekProcessed() = Unit
      override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
      ) = Unit

      // The spot is captured at the moment of failure so a retry can resume there, for example
      // window 0 at 42000 ms.
      override fun onPlayerError(error: ExoPlaybackException) {
        playbackFail(
          FullscreenVideoPropsState(
            player.currentWindowIndex,
            player.currentPosition
          )
        )
        retryButton.visibleIf(true)
      }

      override fun onLoadingChanged(isLoading: Boolean) = Unit
      override fun onPositionDiscontinuity(reason: Int) = Unit
      override fun onRepeatModeChanged(repeatMode: Int) = Unit
      override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = Unit
      override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) = Unit
    })
  }

  /**
   * The string literal is passed to DefaultDataSourceFactory as the HTTP user agent.
   */
  private fun buildMediaSource(uri: Uri): ExtractorMediaSource {

    return ExtractorMediaSource.Factory(
      DefaultDataSourceFactory(
        context,
        "exampleapp"
      )
    ).createMediaSource(uri)
  }

  fun start(props: FullscreenVideoProps?) {
    // The idle check keeps a repeat call from re-preparing a player that is already loading or
    // playing. Both stop(true) and errors return the player to idle.
    if (props != null && player.playbackState == Player.STATE_IDLE) {
      val uri = Uri.parse(props.videoUrl)
      player.playWhenReady = true
      player.prepare(buildMediaSource(uri))
      retryButton.visibleIf(false)
      // Seeking after prepare applies the saved spot. With the defaults of 0 and 0, playback
      // starts from the beginning.
      player.seekTo(props.window, props.position)
    }
  }

  fun stop(): FullscreenVideoPropsState {
    // The state is read before stop(true), because resetting would discard the position.
    val state = FullscreenVideoPropsState(player.currentWindowIndex, player.currentPosition)
    player.stop(true)
    return state
  }

  /**
   * A released player cannot be prepared again.
   */
  fun release() {
    player.release()
  }
}
