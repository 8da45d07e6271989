/*
 * Builds the query's Data from a ResponseReader by handing the reader straight to the Data
 * constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Data

class GetNewPeopleInNetworksDataFieldMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader) = Data(responseReader)
}
