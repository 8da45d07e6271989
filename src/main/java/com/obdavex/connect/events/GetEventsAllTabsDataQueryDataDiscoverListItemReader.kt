package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseReader

internal object `GetEventsAllTabsDataQuery$Data$Companion$invoke$1$discover$1` : Function1<ResponseReader.ListItemReader,
    GetEventsAllTabsDataQuery.Discover?> {
  /**
   * Each discover list element is read as a nested object through the Discover object reader
   * above.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): GetEventsAllTabsDataQuery.Discover? =
      reader.readObject(`GetEventsAllTabsDataQuery$Data$Companion$invoke$1$discover$1$1`)
}
