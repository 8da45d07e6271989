/*
 * ResponseFieldMapper for Node: map hands the reader to Node.invoke, the same call EdgeNodeReader
 * makes.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.Node

class NodeMapper : ResponseFieldMapper<Node> {
  override fun map(responseReader: ResponseReader) = Node.invoke(responseReader)
}
