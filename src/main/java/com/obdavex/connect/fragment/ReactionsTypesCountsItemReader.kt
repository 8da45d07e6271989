/*
 * Reads one element of the reaction type counts list: readObject opens the element as a nested
 * object, and ReactionsTypesCountReader builds the count entry from it.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReactionsTypesCountsItemReader : (ResponseReader.ListItemReader) -> PostDetailsFragment.ReactionsTypesCount {
  override fun invoke(reader: ResponseReader.ListItemReader):
      PostDetailsFragment.ReactionsTypesCount =
      reader.readObject<PostDetailsFragment.ReactionsTypesCount> { reader ->
    ReactionsTypesCountReader.invoke(reader)
  }
}
