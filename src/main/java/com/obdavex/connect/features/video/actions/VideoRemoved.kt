/*
 * Payload-free Redux action; carries no data about which video.
 */
package com.obdavex.connect.features.video.actions

import com.obdavex.connect.core.base.ReduxAction

class VideoRemoved : ReduxAction
