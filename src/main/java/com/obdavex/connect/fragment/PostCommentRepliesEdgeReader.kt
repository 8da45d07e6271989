/*
 * Function object that builds one PostComment.Edge from a reader via Edge.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentRepliesEdgeReader : (ResponseReader) -> PostComment.Edge {
  override fun invoke(reader: ResponseReader): PostComment.Edge = PostComment.Edge.invoke(reader)
}
