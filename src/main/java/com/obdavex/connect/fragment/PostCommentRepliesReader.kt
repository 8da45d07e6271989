/*
 * Function object that builds PostComment.Replies from a reader via Replies.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentRepliesReader : (ResponseReader) -> PostComment.Replies {
  override fun invoke(reader: ResponseReader): PostComment.Replies = PostComment.Replies.invoke(reader)
}
