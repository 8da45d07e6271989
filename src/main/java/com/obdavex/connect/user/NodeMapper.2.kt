/*
 * Maps an Apollo response reader to the query's Node by passing the reader unchanged to Node's
 * constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Node

class GetNewPeopleInNetworksNodeMapper : ResponseFieldMapper<Node> {
  override fun map(responseReader: ResponseReader): Node = Node(responseReader)
}
