/*
 * Reads one element of an edge list as an object through NetworkListEdgeReader; the declared Edge?
 * result lets an element be null.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Edge

internal object NetworkListEdgesItemReader : Function1<ResponseReader.ListItemReader, Edge?> {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<Edge>(NetworkListEdgeReader)
}
