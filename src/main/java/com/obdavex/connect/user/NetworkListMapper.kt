/*
 * Maps an Apollo response reader to a NetworkList by passing it to NetworkList's constructor, with
 * no extra reading or checks.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.NetworkList

class NetworkListMapper : ResponseFieldMapper<NetworkList> {
  override fun map(responseReader: ResponseReader): NetworkList = NetworkList(responseReader)
}
