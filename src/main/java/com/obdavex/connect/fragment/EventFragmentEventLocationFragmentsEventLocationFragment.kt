/*
 * Builds an EventLocationFragment from a ResponseReader by delegating to
 * EventLocationFragment.invoke, as a stateless one-argument function object.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object EventFragmentEventLocationFragmentsEventLocationFragment : Lambda<EventLocationFragment>(1),
    Function1<ResponseReader, EventLocationFragment> {
  override fun invoke(reader: ResponseReader): EventLocationFragment = EventLocationFragment.invoke(reader)
}
