/*
 * Wraps PostComment.Replies.invoke as a ResponseFieldMapper, handing the reader through and
 * returning the replies object it builds.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostCommentRepliesMapper : ResponseFieldMapper<PostComment.Replies> {
  override fun map(responseReader: ResponseReader): PostComment.Replies =
      PostComment.Replies.invoke(responseReader)
}
