/*
 * Writes each Edge in list order as an object through that edge's own marshaller; a null or empty
 * list writes nothing.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseWriter

private object EdgeListWriter : Function2<List<RefreshAppMainDataQuery.Edge>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<RefreshAppMainDataQuery.Edge>?, listItemWriter: ResponseWriter.ListItemWriter): Unit  {
    list?.forEach { item ->
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
