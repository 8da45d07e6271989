/*
 * Implements the reader function type and builds PostDetailsFragment.Comments from a response
 * reader through Comments.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommentsReader : (ResponseReader) -> PostDetailsFragment.Comments {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.Comments =
      PostDetailsFragment.Comments.invoke(reader)
}
