/*
 * Writes a list of edges in list order, with each edge written through its own marshaller. A null
 * list writes no items at all.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EventCommentRepliesMarshaller : Function2<List<EventComment.Edge>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<EventComment.Edge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
  }
}
