/*
 * Implements ResponseFieldMapper for MyEvents.Fragments by passing the reader straight to
 * Fragments.invoke. The mapper is stateless, so a single instance can handle repeated map calls.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class `GetEventsAllTabsDataQuery$MyEvents$Fragments$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<GetEventsAllTabsDataQuery.MyEvents.Fragments?> {
  public override fun map(responseReader: ResponseReader): GetEventsAllTabsDataQuery.MyEvents.Fragments? {
    return GetEventsAllTabsDataQuery.MyEvents.Fragments.invoke(responseReader)
  }
}
