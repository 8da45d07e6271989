/*
 * A stateless singleton function that builds an Edge from a reader; NetworkListEdgesItemReader
 * delegates each list element to it.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Edge

internal object NetworkListEdgeReader : Function1<ResponseReader, Edge> {
  override fun invoke(reader: ResponseReader) = Edge(reader)
}
