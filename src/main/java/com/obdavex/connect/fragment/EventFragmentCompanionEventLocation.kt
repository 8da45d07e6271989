/*
 * Turns a ResponseReader into an EventLocation by handing the reader straight to
 * EventLocation.invoke, as a stateless singleton usable as a one-argument function.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.EventLocation
import kotlin.jvm.internal.Lambda

internal object EventFragmentCompanionEventLocation : Lambda<EventLocation>(1),
    Function1<ResponseReader, EventLocation> {
  override fun invoke(reader: ResponseReader): EventLocation = EventLocation.invoke(reader)
}
