package com.obdavex.connect.features.reacted_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType

/**
 * Each load carries the announcement id, the nullable cursor and a filter.
 */
class AnnouncementReactedMembersLoadMoreCalled(
    val announcementId: String,
    val endCursor: String?,
    val filter: ReactionFilterType
) : ReduxAction
