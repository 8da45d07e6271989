/*
 * Function object that builds one PostComment.Mention from a reader via Mention.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentMentionReader : (ResponseReader) -> PostComment.Mention {
  override fun invoke(reader: ResponseReader): PostComment.Mention = PostComment.Mention.invoke(reader)
}
