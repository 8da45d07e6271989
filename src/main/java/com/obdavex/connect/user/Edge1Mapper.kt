/*
 * Maps an Apollo response reader to an Edge1 by passing the reader straight to the Edge1
 * constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Edge1

class Edge1Mapper : ResponseFieldMapper<Edge1> {
  override fun map(responseReader: ResponseReader): Edge1 = Edge1(responseReader)
}
