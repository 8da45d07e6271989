/*
 * Exposes Edge parsing as a ResponseFieldMapper: map passes the reader straight to Edge.invoke and
 * returns its result.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.Edge

class EdgeMapper : ResponseFieldMapper<Edge> {
  override fun map(responseReader: ResponseReader) = Edge.invoke(responseReader)
}
