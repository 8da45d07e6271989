/*
 * Implements the reader function type and builds a PostDetailsFragment.User1 from a response
 * reader through User1.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserReader : (ResponseReader) -> PostDetailsFragment.User1 {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.User1 =
      PostDetailsFragment.User1.invoke(reader)
}
