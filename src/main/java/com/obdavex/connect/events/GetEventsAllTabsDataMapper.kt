/*
 * Adapts the generated Data factory to Apollo's ResponseFieldMapper, turning a ResponseReader into
 * GetEventsAllTabsDataQuery.Data.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetEventsAllTabsDataMapper : ResponseFieldMapper<GetEventsAllTabsDataQuery.Data> {
  override fun map(responseReader: ResponseReader) =
      GetEventsAllTabsDataQuery.Data.invoke(responseReader)
}
