/*
 * Implements ResponseFieldMapper for AcceptedEvents by delegating to AcceptedEvents.invoke. The
 * nullable return type lets a null from that factory pass through unchanged.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class `GetEventsAllTabsDataQuery$AcceptedEvents$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<GetEventsAllTabsDataQuery.AcceptedEvents?> {
  public override fun map(responseReader: ResponseReader): GetEventsAllTabsDataQuery.AcceptedEvents? {
    return GetEventsAllTabsDataQuery.AcceptedEvents.invoke(responseReader)
  }
}
