/*
 * Writes the edges in list order, one object per edge, each through that edge's own marshaller.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.Edge

internal object EdgesWriter : Function2<List<Edge>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<Edge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list writes no items.
    value?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
