/*
 * Same delegation as the my-events mapper: a singleton function that reads an EventItemsFragment
 * from a ResponseReader.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventItemsFragment

@JvmSuppressWildcards
internal object PastEventsEventItemsFragmentMapper : (ResponseReader) -> EventItemsFragment {
  override fun invoke(reader: ResponseReader) = EventItemsFragment.invoke(reader)
}
