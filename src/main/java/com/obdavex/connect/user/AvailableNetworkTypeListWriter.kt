/*
 * Writes each AvailableNetworkType in list order as an object through its own marshaller; a null
 * or empty list writes no items.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseWriter

private object AvailableNetworkTypeListWriter : Function2<List<RefreshAppMainDataQuery.AvailableNetworkType>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<RefreshAppMainDataQuery.AvailableNetworkType>?, listItemWriter: ResponseWriter.ListItemWriter): Unit  {
    list?.forEach { item ->
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
