/*
 * Pairs a comment id with a Reaction that may be null, unlike PostCommentReactCalled.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.graph.Reaction

class PostCommentLikeCalled(
  val id: String,
  val reaction: Reaction?
) : ReduxAction
