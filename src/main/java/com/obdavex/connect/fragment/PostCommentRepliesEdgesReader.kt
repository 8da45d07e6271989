/*
 * Reads one replies-edge list item: readObject reads it as a nested object, and
 * PostCommentRepliesEdgeReader builds the Edge.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentRepliesEdgesReader : (ResponseReader.ListItemReader) -> PostComment.Edge {
  override fun invoke(reader: ResponseReader.ListItemReader): PostComment.Edge = reader.readObject<PostComment.Edge> {
    PostCommentRepliesEdgeReader.invoke(it)
  }
}
