/*
 * Implements Apollo's ResponseFieldMapper for AcceptedEvents.Fragments by passing the reader
 * straight to Fragments.invoke. It holds no state, so one instance can serve repeated map calls.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class `GetEventsAllTabsDataQuery$AcceptedEvents$Fragments$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<GetEventsAllTabsDataQuery.AcceptedEvents.Fragments?> {
  public override fun map(responseReader: ResponseReader): GetEventsAllTabsDataQuery.AcceptedEvents.Fragments? {
    return GetEventsAllTabsDataQuery.AcceptedEvents.Fragments.invoke(responseReader)
  }
}
