/*
 * Implements ReduxAction with PinPostMutation data plus the previously pinned post id and network
 * id, both nullable.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.PinPostMutation

class PostPinned(
    val mutation: PinPostMutation.Data,
    val previouslyPinnedPostId: String?,
    val networkId: String?
) : ReduxAction
