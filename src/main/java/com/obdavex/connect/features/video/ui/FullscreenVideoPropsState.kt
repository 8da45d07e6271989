/*
 * Holds a playback window index and position, both zero by default.
 */
package com.obdavex.connect.features.video.ui

class FullscreenVideoPropsState(
  var window: Int = 0,
  var position: Long = 0
)
