/*
 * Adapts the invoke on EventComment to Apollo's ResponseFieldMapper, so callers receive the parsed
 * result typed only as Any?.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EventCommentCompanionMapper : ResponseFieldMapper<Any?> {
  override fun  map(responseReader: ResponseReader): Any? = EventComment.invoke(responseReader)
}
