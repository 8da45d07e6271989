/*
 * Reads one list element as a nested object and parses it with EventCommentRepliesEdgeReader into
 * a single EventComment.Edge.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentRepliesEdgeListItemReader : Function1<ResponseReader.ListItemReader, EventComment.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): EventComment.Edge =
      reader.readObject<EventComment.Edge> (EventCommentRepliesEdgeReader)
}
