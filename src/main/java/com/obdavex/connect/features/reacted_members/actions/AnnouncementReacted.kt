package com.obdavex.connect.features.reacted_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.announcements.data.AnnouncementResponse
import com.obdavex.connect.features.reacted_members.graph.Reaction

/**
 * Carries the whole announcement, not only its id, so analytics can read its title and link.
 */
class AnnouncementReacted(
    val announcement: AnnouncementResponse,
    val reaction: Reaction
) : ReduxAction
