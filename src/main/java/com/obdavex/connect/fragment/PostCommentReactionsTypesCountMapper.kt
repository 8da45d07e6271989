/*
 * Adapts PostComment.ReactionsTypesCount.invoke to Apollo's ResponseFieldMapper, so one
 * reaction-type count entry is mapped straight from the given reader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostCommentReactionsTypesCountMapper : ResponseFieldMapper<PostComment.ReactionsTypesCount> {
  override fun map(responseReader: ResponseReader): PostComment.ReactionsTypesCount =
      PostComment.ReactionsTypesCount.invoke(responseReader)
}
