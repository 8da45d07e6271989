/*
 * Implements ResponseFieldMapper for Discover.Fragments by forwarding the reader to
 * Fragments.invoke. Whatever that factory returns, including null, is passed back unchanged, and
 * no state is kept.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class `GetEventsAllTabsDataQuery$Discover$Fragments$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<GetEventsAllTabsDataQuery.Discover.Fragments?> {
  public override fun map(responseReader: ResponseReader): GetEventsAllTabsDataQuery.Discover.Fragments? {
    return GetEventsAllTabsDataQuery.Discover.Fragments.invoke(responseReader)
  }
}
