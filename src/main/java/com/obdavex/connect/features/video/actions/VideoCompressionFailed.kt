/*
 * Payload-free Redux action; only its class identifies the failure event.
 */
package com.obdavex.connect.features.video.actions

import com.obdavex.connect.core.base.ReduxAction

class VideoCompressionFailed : ReduxAction
