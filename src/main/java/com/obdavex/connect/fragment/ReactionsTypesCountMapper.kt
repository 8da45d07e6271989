/*
 * Builds a reaction-type count from a response reader by handing the reader, unchanged, to that
 * type's invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ReactionsTypesCountMapper : ResponseFieldMapper<PostDetailsFragment.ReactionsTypesCount> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.ReactionsTypesCount =
      PostDetailsFragment.ReactionsTypesCount.invoke(responseReader)
}
