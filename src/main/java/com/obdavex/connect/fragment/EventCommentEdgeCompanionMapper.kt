/*
 * ResponseFieldMapper that parses EventComment.Edge by delegating to its invoke and returns the
 * result typed as Any?.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EventCommentEdgeCompanionMapper : ResponseFieldMapper<Any?> {
  override fun  map(responseReader: ResponseReader): Any? = EventComment.Edge.invoke(responseReader)
}
