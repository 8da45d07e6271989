/*
 * Implements the reader function type and builds a PostDetailsFragment.Mention from a response
 * reader through Mention.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MentionReader : (ResponseReader) -> PostDetailsFragment.Mention {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.Mention =
      PostDetailsFragment.Mention.invoke(reader)
}
