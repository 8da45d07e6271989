/*
 * Maps a ResponseReader to one PostFragment.ReactionsTypesCount for Apollo's ResponseFieldMapper,
 * delegating the read entirely to PostFragment.ReactionsTypesCount.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostFragmentReactionsTypesCountMapper :
    ResponseFieldMapper<PostFragment.ReactionsTypesCount> {
  override fun map(responseReader: ResponseReader): PostFragment.ReactionsTypesCount =
      PostFragment.ReactionsTypesCount.invoke(responseReader)
}
