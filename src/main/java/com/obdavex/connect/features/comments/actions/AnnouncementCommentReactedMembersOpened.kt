/*
 * Redux action opening an announcement comment's reacted members, passing the list of reaction
 * filter counts.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterCount

class AnnouncementCommentReactedMembersOpened(
    val announcementCommentId: String,
    val filters: List<ReactionFilterCount>,
) : ReduxAction
