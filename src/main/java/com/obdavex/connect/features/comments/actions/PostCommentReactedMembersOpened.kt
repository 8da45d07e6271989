/*
 * Carries a post comment id and a list of ReactionFilterCount values, which may be empty.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterCount

class PostCommentReactedMembersOpened(
  val postCommentId: String,
  val filters: List<ReactionFilterCount>
) : ReduxAction
