/*
 * Carries a post comment id, a nullable endCursor and a required ReactionFilterType; all three
 * fields are read-only.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType

class PostCommentReactedMembersLoadMoreCalled(
  val postCommentId: String,
  val endCursor: String?,
  val filter: ReactionFilterType
) : ReduxAction
