/*
 * Immutable ReduxAction carrying an event comment id and the list of reaction filter counts that
 * goes with it.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterCount

class EventCommentReactedMembersOpened(
  val eventCommentId: String,
  val filters: List<ReactionFilterCount>
) : ReduxAction
