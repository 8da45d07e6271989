/*
 * Implements ResponseFieldMapper for EventsCalendar.Fragments by handing the reader to
 * Fragments.invoke. It keeps no state between calls, so any map call depends only on the reader it
 * receives.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class `GetEventsAllTabsDataQuery$EventsCalendar$Fragments$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<GetEventsAllTabsDataQuery.EventsCalendar.Fragments?> {
  public override fun map(responseReader: ResponseReader): GetEventsAllTabsDataQuery.EventsCalendar.Fragments? {
    return GetEventsAllTabsDataQuery.EventsCalendar.Fragments.invoke(responseReader)
  }
}
