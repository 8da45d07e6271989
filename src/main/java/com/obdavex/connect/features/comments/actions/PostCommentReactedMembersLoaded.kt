/*
 * Bundles GetPostCommentReactedMembersQuery data with a post comment id and a ReactionFilterType;
 * all three fields are non-null and read-only.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.feed.GetPostCommentReactedMembersQuery

class PostCommentReactedMembersLoaded(
  val postCommentId: String,
  val filter: ReactionFilterType,
  val queryResult: GetPostCommentReactedMembersQuery.Data
) : ReduxAction
