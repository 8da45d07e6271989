/*
 * Payload-free Redux action; reducers can match on the class alone.
 */
package com.obdavex.connect.features.video.actions

import com.obdavex.connect.core.base.ReduxAction

class VideoCompressionStarted : ReduxAction
