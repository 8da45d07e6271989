/*
 * Maps an Apollo response reader to a Node1 by passing the reader straight to the Node1
 * constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Node1

class Node1Mapper : ResponseFieldMapper<Node1> {
  override fun map(responseReader: ResponseReader): Node1 = Node1(responseReader)
}
