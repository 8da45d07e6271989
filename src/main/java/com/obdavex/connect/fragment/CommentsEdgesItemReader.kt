/*
 * Reads one element of an edge list: readObject opens the element as a nested object, and
 * CommentsEdgeReader builds the edge from it.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommentsEdgesItemReader : (ResponseReader.ListItemReader) ->
    PostDetailsFragment.Edge {
  override fun invoke(reader: ResponseReader.ListItemReader):
      PostDetailsFragment.Edge = reader.readObject<PostDetailsFragment.Edge> {
      reader ->
    CommentsEdgeReader.invoke(reader)
  }
}
