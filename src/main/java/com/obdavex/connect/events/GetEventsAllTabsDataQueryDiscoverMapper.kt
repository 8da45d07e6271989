/*
 * Implements ResponseFieldMapper for Discover by delegating to Discover.invoke. The mapper's
 * nullable type is wider than the non-null result the Discover object reader promises.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class `GetEventsAllTabsDataQuery$Discover$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<GetEventsAllTabsDataQuery.Discover?> {
  public override fun map(responseReader: ResponseReader): GetEventsAllTabsDataQuery.Discover? {
    return GetEventsAllTabsDataQuery.Discover.invoke(responseReader)
  }
}
