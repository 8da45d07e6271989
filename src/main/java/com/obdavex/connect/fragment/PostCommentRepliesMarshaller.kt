/*
 * Writes edges to a list writer in list order, one object each through the edge's own marshaller;
 * a null list writes nothing.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PostCommentRepliesMarshaller : (List<PostComment.Edge>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<PostComment.Edge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
