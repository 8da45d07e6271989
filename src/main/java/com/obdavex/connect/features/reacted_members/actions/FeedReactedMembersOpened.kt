package com.obdavex.connect.features.reacted_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterCount

/**
 * Post counterpart of PostCommentReactedMembersOpened, with the same fields apart from the id name.
 */
class FeedReactedMembersOpened(
    val postId: String,
    val filters: List<ReactionFilterCount>
) : ReduxAction
