/*
 * Exposes MyEvents.invoke as a ResponseReader function value that parses a nested object field
 * into MyEvents or null.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetEventsAllTabsDataQueryDataMyEventsReader : Function1<ResponseReader,
    GetEventsAllTabsDataQuery.MyEvents?> {
  public override fun invoke(reader: ResponseReader): GetEventsAllTabsDataQuery.MyEvents? =
      GetEventsAllTabsDataQuery.MyEvents.invoke(reader)
}
