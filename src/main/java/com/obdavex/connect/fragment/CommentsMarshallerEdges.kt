/*
 * Writes edges as elements of a response list in their list order, each through its own
 * marshaller; a null list writes no elements.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CommentsMarshallerEdges : (List<PostDetailsFragment.Edge>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<PostDetailsFragment.Edge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}
