/*
 * Singleton function that creates a LocationFragment from a ResponseReader by passing the reader
 * to its constructor.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object LocationFragmentMapper : Function1<ResponseReader, LocationFragment> {
  override fun invoke(reader: ResponseReader): LocationFragment = LocationFragment(reader)
}
