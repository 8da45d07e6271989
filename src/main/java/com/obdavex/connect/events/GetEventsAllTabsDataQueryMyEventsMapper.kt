/*
 * Implements ResponseFieldMapper for MyEvents by delegating to MyEvents.invoke. The nullable
 * result passes through whatever that factory yields, including null.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class `GetEventsAllTabsDataQuery$MyEvents$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<GetEventsAllTabsDataQuery.MyEvents?> {
  public override fun map(responseReader: ResponseReader): GetEventsAllTabsDataQuery.MyEvents? {
    return GetEventsAllTabsDataQuery.MyEvents.invoke(responseReader)
  }
}
