package com.obdavex.connect.features.reacted_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.feed.GetPostReactedMembersQuery

/**
 * Keeps postId and filter beside the data, so results can be matched to the request.
 */
class FeedReactedMembersLoaded(
    val postId: String,
    val filter: ReactionFilterType,
    val queryResult: GetPostReactedMembersQuery.Data
) : ReduxAction
