/*
 * Wraps PostComment.Mention.invoke as a ResponseFieldMapper; the reader is passed on as is and its
 * result returned.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostCommentMentionMapper : ResponseFieldMapper<PostComment.Mention> {
  override fun map(responseReader: ResponseReader): PostComment.Mention =
      PostComment.Mention.invoke(responseReader)
}
