/*
 * Maps an Apollo response reader to the query Node's nested Fragments type by handing the reader,
 * unchanged, to that constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Node

class GetNewPeopleInNetworksNodeFragmentsMapper : ResponseFieldMapper<Node.Fragments> {
  override fun map(responseReader: ResponseReader): Node.Fragments = Node.Fragments(responseReader)
}
