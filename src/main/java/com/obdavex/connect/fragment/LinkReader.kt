/*
 * Function value that builds a PostDetailsFragment.Link from a response reader through
 * Link.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object LinkReader : (ResponseReader) -> PostDetailsFragment.Link {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.Link =
      PostDetailsFragment.Link.invoke(reader)
}
