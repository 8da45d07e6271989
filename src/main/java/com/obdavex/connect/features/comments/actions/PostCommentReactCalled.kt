/*
 * Pairs a comment id with a Reaction that is required here and can never be null.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.graph.Reaction

class PostCommentReactCalled(
  val id: String,
  val reaction: Reaction
) : ReduxAction
