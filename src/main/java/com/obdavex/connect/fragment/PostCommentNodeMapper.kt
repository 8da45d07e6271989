/*
 * Wraps PostComment.Node.invoke as a ResponseFieldMapper; the given reader is handed on and its
 * node returned.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostCommentNodeMapper : ResponseFieldMapper<PostComment.Node> {
  override fun map(responseReader: ResponseReader): PostComment.Node =
      PostComment.Node.invoke(responseReader)
}
