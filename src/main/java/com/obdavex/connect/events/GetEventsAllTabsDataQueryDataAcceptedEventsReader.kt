/*
 * Exposes AcceptedEvents.invoke as a ResponseReader function value, for reader calls that take a
 * parser for a nested object field.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetEventsAllTabsDataQueryDataAcceptedEventsReader : Function1<ResponseReader,
    GetEventsAllTabsDataQuery.AcceptedEvents?> {
  public override fun invoke(reader: ResponseReader): GetEventsAllTabsDataQuery.AcceptedEvents? =
      GetEventsAllTabsDataQuery.AcceptedEvents.invoke(reader)
}
