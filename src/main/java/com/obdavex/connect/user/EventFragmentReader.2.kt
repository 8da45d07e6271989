/*
 * Wraps EventFragment's companion invoke as a function value that turns a ResponseReader into an
 * EventFragment.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment

private object RefreshAppMainDataEventFragmentReader : Function1<ResponseReader, EventFragment> {
  override operator fun invoke(reader: ResponseReader): EventFragment  {
    return EventFragment.invoke(reader)
  }
}
