/*
 * Implements ReduxAction and carries a FullscreenVideoPropsState value holding the video state to
 * keep.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.video.ui.FullscreenVideoPropsState

class VideoSavedProgress(val videoState: FullscreenVideoPropsState) : ReduxAction
