/*
 * A stateless singleton function that builds the query's Node from the response reader it
 * receives.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Node

internal object GetNewPeopleInNetworksEdgeNodeReader : Function1<ResponseReader, Node> {
  override fun invoke(reader: ResponseReader) = Node(reader)
}
