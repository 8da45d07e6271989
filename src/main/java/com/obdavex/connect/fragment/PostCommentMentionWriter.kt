/*
 * Serializes a nullable list of post comment mentions through a list item writer, one object per
 * mention.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object PostCommentMentionWriter : Function2<List<PostComment.Mention>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(
    list: List<PostComment.Mention>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null or empty list writes no items.
    if(list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
