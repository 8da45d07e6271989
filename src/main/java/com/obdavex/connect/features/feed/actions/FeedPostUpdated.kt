package com.obdavex.connect.features.feed.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.fragment.PostFragment

/**
 * Sent when a post in the feed is updated.
 */
class FeedPostUpdated(val postFragment: PostFragment?) : ReduxAction
