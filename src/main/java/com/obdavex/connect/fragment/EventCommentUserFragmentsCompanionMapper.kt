/*
 * ResponseFieldMapper that builds EventComment.User.Fragments through its invoke, so callers get
 * the parsed value only as Any?.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EventCommentUserFragmentsCompanionMapper : ResponseFieldMapper<Any?> {
  override fun  map(responseReader: ResponseReader): Any? = EventComment.User.Fragments.invoke(responseReader)
}
