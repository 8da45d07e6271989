/*
 * Implements ResponseFieldMapper for InvitedEvents by delegating to InvitedEvents.invoke. The
 * nullable return lets a null from that factory reach the caller unchanged.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class `GetEventsAllTabsDataQuery$InvitedEvents$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<GetEventsAllTabsDataQuery.InvitedEvents?> {
  public override fun map(responseReader: ResponseReader): GetEventsAllTabsDataQuery.InvitedEvents? {
    return GetEventsAllTabsDataQuery.InvitedEvents.invoke(responseReader)
  }
}
