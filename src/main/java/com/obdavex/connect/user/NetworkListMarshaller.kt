/*
 * Writes each edge, in list order, into an Apollo list item writer through that edge's own
 * marshaller.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Edge

internal object NetworkListMarshaller : Function2<List<Edge>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<Edge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
  }
}
