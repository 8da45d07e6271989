package com.obdavex.connect.features.reacted_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterCount

/**
 * Announcement counterpart of FeedReactedMembersOpened.
 */
class AnnouncementReactedMembersOpened(
    val announcementId: String,
    val filters: List<ReactionFilterCount>
) : ReduxAction
