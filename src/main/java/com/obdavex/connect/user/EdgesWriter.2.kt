/*
 * Writes each Edge1 of a list into a response list writer as one object, using the edge's own
 * marshaller.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Edge1

internal object GetNewPeopleInNetworksEdgesWriter : (List<Edge1>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(data: List<Edge1>?, writer: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    data?.forEach {
        writer.writeObject(it.marshaller())
    }
  }
}
