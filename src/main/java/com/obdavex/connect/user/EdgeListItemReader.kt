/*
 * Reads one list element as an Edge by passing it to readObject with EdgeReader, which calls
 * Edge.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.Edge

internal object EdgeListItemReader : Function1<ResponseReader.ListItemReader, Edge> {
  override fun invoke(it: ResponseReader.ListItemReader) = it.readObject(EdgeReader)
}
