/*
 * Function object that builds a single PostComment.ReactionsTypesCount from a reader via that
 * type's own invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentReactionsTypesCountReader : (ResponseReader) -> PostComment.ReactionsTypesCount {
  override fun invoke(reader: ResponseReader): PostComment.ReactionsTypesCount = PostComment.ReactionsTypesCount.invoke(reader)
}
