/*
 * Maps an Apollo response reader to Node1's nested Fragments type by handing the reader directly
 * to the Fragments constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Node1

class Node1FragmentsMapper : ResponseFieldMapper<Node1.Fragments> {
  override fun map(responseReader: ResponseReader): Node1.Fragments = Node1.Fragments(responseReader)
}
