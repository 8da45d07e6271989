/*
 * Redux action requesting more of an announcement comment's reacted members, from a nullable end
 * cursor, under one reaction filter.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType

class AnnouncementCommentReactedMembersLoadMoreCalled(
    val announcementCommentId: String,
    val endCursor: String?,
    val filter: ReactionFilterType
) : ReduxAction
