/*
 * Adapts EventLocation.invoke to Apollo's ResponseFieldMapper interface; map passes the reader
 * through unchanged and returns the resulting EventLocation.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.EventLocation

class EventFragmentEventLocationMapper : ResponseFieldMapper<EventLocation> {
  override
      fun map(responseReader: ResponseReader): EventLocation = EventLocation.invoke(responseReader)
}
