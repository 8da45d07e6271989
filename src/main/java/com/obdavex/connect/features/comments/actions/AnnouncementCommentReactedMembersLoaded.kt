/*
 * Redux action delivering a query result of an announcement comment's reacted members, tagged with
 * the comment id and the reaction filter it was loaded under.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery

class AnnouncementCommentReactedMembersLoaded(
    val announcementCommentId: String,
    val filter: ReactionFilterType,
    val queryResult: GetAnnouncementCommentReactedMembersQuery.Data
) : ReduxAction
