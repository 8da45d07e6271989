/*
 * Builds one PostDetailsFragment.Edge from a response reader by handing the reader straight to
 * Edge.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommentsEdgeReader : (ResponseReader) ->
    PostDetailsFragment.Edge {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.Edge =
      PostDetailsFragment.Edge.invoke(reader)
}
