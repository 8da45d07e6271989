/*
 * Reads one reaction-count list item: readObject reads the item as a nested object, then
 * PostCommentReactionsTypesCountReader builds the ReactionsTypesCount from it.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentReactionsTypesCountsListReader : (ResponseReader.ListItemReader) -> PostComment.ReactionsTypesCount {
  override fun invoke(reader: ResponseReader.ListItemReader): PostComment.ReactionsTypesCount = reader.readObject<PostComment.ReactionsTypesCount> {
    PostCommentReactionsTypesCountReader.invoke(it)
  }
}
