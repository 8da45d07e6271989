/*
 * Bundles a CreatePostCommentReplyMutation result with a comment id and a post id; all three
 * fields are non-null.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.CreatePostCommentReplyMutation

class PostCommentReplySent(
  val commentId: String,
  val postId: String,
  val mutationResult: CreatePostCommentReplyMutation.Data
) : ReduxAction
