package com.obdavex.connect.features.reacted_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.notifications.GetAnnouncementReactedMembersQuery

/**
 * Keeps announcementId and filter beside the data. The middleware passes the data as `response`,
 * and the reducers read it as `reactions`.
 */
class AnnouncementReactedMembersLoaded(
    val announcementId: String,
    val filter: ReactionFilterType,
    response: GetAnnouncementReactedMembersQuery.Data
) : ReduxAction {
  val reactions: GetAnnouncementReactedMembersQuery.Data = response
}
