/*
 * Reads one response list item as a nested object and builds an Edge1 from that object's reader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Edge1

internal object EdgeListReader : (ResponseReader.ListItemReader) -> Edge1 {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<Edge1> {
      Edge1(it)
  }
}
