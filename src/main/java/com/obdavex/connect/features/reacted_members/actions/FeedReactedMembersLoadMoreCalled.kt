package com.obdavex.connect.features.reacted_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType

/**
 * Each load carries the post id, the nullable cursor and a filter.
 */
class FeedReactedMembersLoadMoreCalled(
    val postId: String,
    val endCursor: String?,
    val filter: ReactionFilterType
) : ReduxAction
