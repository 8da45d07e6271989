/*
 * Implements the reader function type and builds one PostDetailsFragment.ReactionsTypesCount from
 * a response reader through ReactionsTypesCount.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReactionsTypesCountReader : (ResponseReader) -> PostDetailsFragment.ReactionsTypesCount {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.ReactionsTypesCount =
      PostDetailsFragment.ReactionsTypesCount.invoke(reader)
}
