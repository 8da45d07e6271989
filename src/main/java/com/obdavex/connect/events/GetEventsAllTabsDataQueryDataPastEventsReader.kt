/*
 * Exposes PastEvents.invoke as a ResponseReader function value that parses a nested object field
 * into PastEvents or null.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetEventsAllTabsDataQueryDataPastEventsReader : Function1<ResponseReader,
    GetEventsAllTabsDataQuery.PastEvents?> {
  public override fun invoke(reader: ResponseReader): GetEventsAllTabsDataQuery.PastEvents? =
      GetEventsAllTabsDataQuery.PastEvents.invoke(reader)
}
