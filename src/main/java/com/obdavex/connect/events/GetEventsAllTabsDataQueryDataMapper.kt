/*
 * Implements ResponseFieldMapper for the query's Data result by delegating to Data.invoke. It
 * keeps no state and adds no checks of its own.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class `GetEventsAllTabsDataQuery$Data$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<GetEventsAllTabsDataQuery.Data?> {
  public override fun map(responseReader: ResponseReader): GetEventsAllTabsDataQuery.Data? {
    return GetEventsAllTabsDataQuery.Data.invoke(responseReader)
  }
}
