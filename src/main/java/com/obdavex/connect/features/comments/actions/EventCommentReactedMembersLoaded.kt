/*
 * Redux action delivering a query result of an event comment's reacted members, tagged with the
 * comment id and the filter it was loaded under.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetEventCommentReactedMembersQuery
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType

class EventCommentReactedMembersLoaded(
    val eventCommentId: String,
    val filter: ReactionFilterType,
    val queryResult: GetEventCommentReactedMembersQuery.Data
) : ReduxAction
