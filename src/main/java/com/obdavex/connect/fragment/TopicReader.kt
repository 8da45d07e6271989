/*
 * Implements the reader function type and builds a PostDetailsFragment.Topic from a response
 * reader through Topic.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TopicReader : (ResponseReader) -> PostDetailsFragment.Topic {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.Topic =
      PostDetailsFragment.Topic.invoke(reader)
}
