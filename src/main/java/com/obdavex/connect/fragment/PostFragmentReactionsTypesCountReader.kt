/*
 * Wraps PostFragment.ReactionsTypesCount.invoke as a singleton function object, which
 * PostFragmentReactionsTypesCountsItemReader hands to readObject for each list element.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentReactionsTypesCountReader :
    Function1<ResponseReader, PostFragment.ReactionsTypesCount> {
  override fun invoke(reader: ResponseReader): PostFragment.ReactionsTypesCount =
      PostFragment.ReactionsTypesCount.invoke(reader)
}
