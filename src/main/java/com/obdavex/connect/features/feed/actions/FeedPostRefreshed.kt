package com.obdavex.connect.features.feed.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.feed.PostResponse

/**
 * Sent when a feed post is refreshed.
 */
class FeedPostRefreshed(val post: PostResponse) : ReduxAction
