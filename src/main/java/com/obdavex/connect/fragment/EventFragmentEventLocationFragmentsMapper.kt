/*
 * Adapts EventLocation.Fragments.invoke to Apollo's ResponseFieldMapper, letting the fragments of
 * an EventLocation be read wherever a mapper object is required.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.EventLocation

class EventFragmentEventLocationFragmentsMapper: ResponseFieldMapper<EventLocation.Fragments> {
  override fun map(responseReader: ResponseReader):  EventLocation.Fragments =
      EventLocation.Fragments.invoke(responseReader)
}
