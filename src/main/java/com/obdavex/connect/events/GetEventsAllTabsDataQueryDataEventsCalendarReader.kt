/*
 * Exposes EventsCalendar.invoke as a ResponseReader function value, so a nested object field can
 * be parsed into an EventsCalendar or null.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetEventsAllTabsDataQueryDataEventsCalendarReader : Function1<ResponseReader,
    GetEventsAllTabsDataQuery.EventsCalendar?> {
  public override fun invoke(reader: ResponseReader): GetEventsAllTabsDataQuery.EventsCalendar? =
      GetEventsAllTabsDataQuery.EventsCalendar.invoke(reader)
}
