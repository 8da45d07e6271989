/*
 * Implements ResponseFieldMapper for InvitedEvents.Fragments by forwarding the reader to
 * Fragments.invoke. It adds no checks and holds no state, so the result depends only on the reader
 * passed in.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class `GetEventsAllTabsDataQuery$InvitedEvents$Fragments$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<GetEventsAllTabsDataQuery.InvitedEvents.Fragments?> {
  public override fun map(responseReader: ResponseReader): GetEventsAllTabsDataQuery.InvitedEvents.Fragments? {
    return GetEventsAllTabsDataQuery.InvitedEvents.Fragments.invoke(responseReader)
  }
}
