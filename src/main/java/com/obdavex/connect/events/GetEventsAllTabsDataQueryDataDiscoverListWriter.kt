/*
 * Writes a Discover list back out, writing each element's marshaller as a nested object in list
 * order.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseWriter

internal object `GetEventsAllTabsDataQuery$Data$marshaller$1$1` : Function2<List<GetEventsAllTabsDataQuery.Discover>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GetEventsAllTabsDataQuery.Discover>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items.
    list?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
