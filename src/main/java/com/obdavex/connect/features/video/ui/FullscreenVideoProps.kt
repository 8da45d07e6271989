/*
 * Carries the video URL, the resume window and position, and callbacks for saving state and
 * closing.
 */
package com.obdavex.connect.features.video.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class FullscreenVideoProps(
  val videoUrl: String,
  var window: Int = 0,
  var position: Long = 0,
  var savePosition: CommandWith<FullscreenVideoPropsState>,
  val close: Command
)
