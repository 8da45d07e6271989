/*
 * Bundles a CreatePostCommentMutation result with a post id and a network name; all three fields
 * are non-null and read-only.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.CreatePostCommentMutation

class PostCommentSent(
  val postId: String,
  val networkName: String,
  val mutationResult: CreatePostCommentMutation.Data
) : ReduxAction
