/*
 * Builds a non-null Discover from a nested object reader. The list-item reader calls it once per
 * element.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetEventsAllTabsDataQueryDataDiscoverObjectReader : Function1<ResponseReader,
    GetEventsAllTabsDataQuery.Discover> {
  public override fun invoke(reader: ResponseReader): GetEventsAllTabsDataQuery.Discover =
      GetEventsAllTabsDataQuery.Discover.invoke(reader)
}
