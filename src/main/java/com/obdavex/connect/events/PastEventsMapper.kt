/*
 * Adapts the PastEvents factory to Apollo's ResponseFieldMapper, turning a ResponseReader into
 * GetEventsAllTabsDataQuery.PastEvents.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PastEventsMapper : ResponseFieldMapper<GetEventsAllTabsDataQuery.PastEvents> {
  override fun map(responseReader: ResponseReader) =
      GetEventsAllTabsDataQuery.PastEvents.invoke(responseReader)
}
