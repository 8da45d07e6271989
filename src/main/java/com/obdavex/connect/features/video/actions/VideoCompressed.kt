/*
 * Redux action marking a finished compression; its video path may be null.
 */
package com.obdavex.connect.features.video.actions

import com.obdavex.connect.core.base.ReduxAction

class VideoCompressed(
    val videoPath: String?
) : ReduxAction
