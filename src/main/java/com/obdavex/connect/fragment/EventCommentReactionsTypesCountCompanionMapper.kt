/*
 * ResponseFieldMapper that parses EventComment.ReactionsTypesCount through its invoke and returns
 * the parsed value typed only as Any?.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EventCommentReactionsTypesCountCompanionMapper : ResponseFieldMapper<Any?> {
  override fun  map(responseReader: ResponseReader): Any? =
      EventComment.ReactionsTypesCount.invoke(responseReader)
}
