/*
 * Wraps PostComment.Edge.invoke as a ResponseFieldMapper, handing the reader through unchanged and
 * returning the edge it builds.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostCommentEdgeMapper : ResponseFieldMapper<PostComment.Edge> {
  override fun map(responseReader: ResponseReader): PostComment.Edge =
      PostComment.Edge.invoke(responseReader)
}
