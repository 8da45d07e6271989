/*
 * Wraps EventItemsFragment parsing in a singleton function object, so any (ResponseReader) ->
 * EventItemsFragment parameter can take it.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventItemsFragment

@JvmSuppressWildcards
internal object MyEventsEventItemsFragmentMapper : (ResponseReader) -> EventItemsFragment {
  override fun invoke(reader: ResponseReader) = EventItemsFragment.invoke(reader)
}
