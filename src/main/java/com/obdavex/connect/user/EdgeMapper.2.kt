/*
 * Maps an Apollo response reader to the query's Edge by passing the reader unchanged to Edge's
 * constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Edge

class GetNewPeopleInNetworksEdgeMapper : ResponseFieldMapper<Edge> {
  override fun map(responseReader: ResponseReader): Edge = Edge(responseReader)
}
