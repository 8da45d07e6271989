/*
 * Parses one Discover list element. readObject opens the element as a nested object and passes
 * that reader to the Discover object reader, which builds the result.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetEventsAllTabsDataQueryDataDiscoverListItemReader : Function1<ResponseReader.ListItemReader,
    GetEventsAllTabsDataQuery.Discover?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GetEventsAllTabsDataQuery.Discover? =
      reader.readObject(GetEventsAllTabsDataQueryDataDiscoverObjectReader)
}
