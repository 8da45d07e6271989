/*
 * A stateless singleton function that builds a NetworkList from the response reader it is given.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.NetworkList

internal object DataNetworkListReader : Function1<ResponseReader, NetworkList> {
  override fun invoke(reader: ResponseReader) = NetworkList(reader)
}
