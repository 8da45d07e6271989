/*
 * A ReduxAction whose only payload is a video URL string.
 */
package com.obdavex.connect.features.feed.actions

import com.obdavex.connect.core.base.ReduxAction

class FeedVideoOpened(val videoUrl: String) : ReduxAction
