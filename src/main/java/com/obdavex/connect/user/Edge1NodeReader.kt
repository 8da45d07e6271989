/*
 * A stateless singleton function that turns a response reader into a Node1 through its
 * constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Node1

internal object Edge1NodeReader : Function1<ResponseReader, Node1> {
  override fun invoke(reader: ResponseReader) = Node1(reader)
}
