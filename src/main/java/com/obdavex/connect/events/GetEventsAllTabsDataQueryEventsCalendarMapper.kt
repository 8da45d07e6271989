/*
 * Implements ResponseFieldMapper for EventsCalendar by delegating to EventsCalendar.invoke. A null
 * from that factory passes through as the nullable result.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class `GetEventsAllTabsDataQuery$EventsCalendar$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<GetEventsAllTabsDataQuery.EventsCalendar?> {
  public override fun map(responseReader: ResponseReader): GetEventsAllTabsDataQuery.EventsCalendar? {
    return GetEventsAllTabsDataQuery.EventsCalendar.invoke(responseReader)
  }
}
