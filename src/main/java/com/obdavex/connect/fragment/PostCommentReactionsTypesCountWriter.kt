/*
 * Serializes a nullable list of per-type reaction counts for a post comment, one object per entry.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object PostCommentReactionsTypesCountWriter : Function2<List<PostComment.ReactionsTypesCount>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(
    list: List<PostComment.ReactionsTypesCount>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    if (list != null) {
      for (listItem in list) {
        // Each entry's own marshaller writes its fields, in list order.
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
