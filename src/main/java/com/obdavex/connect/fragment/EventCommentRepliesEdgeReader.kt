/*
 * Function object that reads an EventComment.Edge by delegating the reader to Edge's invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentRepliesEdgeReader : Function1<ResponseReader, EventComment.Edge> {
  override fun invoke(reader: ResponseReader): EventComment.Edge = EventComment.Edge.invoke(reader)
}
