/*
 * Implements the reader function type and builds one PostDetailsFragment.Video from a response
 * reader through Video.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VideoReader : (ResponseReader) -> PostDetailsFragment.Video {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.Video =
      PostDetailsFragment.Video.invoke(reader)
}
