/*
 * Adapts the PastEvents.Fragments factory to Apollo's ResponseFieldMapper, so a reader over
 * past-events fragment data becomes Fragments.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PastEventsFragmentsMapper : ResponseFieldMapper<GetEventsAllTabsDataQuery.PastEvents.Fragments> {
  override fun map(responseReader: ResponseReader) =
      GetEventsAllTabsDataQuery.PastEvents.Fragments.invoke(responseReader)
}
