/*
 * Reads one element of the reaction-type count list: the ListItemReader reads it as an object, and
 * PostFragmentReactionsTypesCountReader builds the PostFragment.ReactionsTypesCount from it.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentReactionsTypesCountsItemReader :
    Function1<ResponseReader.ListItemReader, PostFragment.ReactionsTypesCount> {
  override fun invoke(reader: ResponseReader.ListItemReader): PostFragment.ReactionsTypesCount =
      reader.readObject<PostFragment.ReactionsTypesCount>(PostFragmentReactionsTypesCountReader)
}
