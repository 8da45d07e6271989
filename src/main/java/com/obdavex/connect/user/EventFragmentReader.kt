/*
 * Function object that reads an EventFragment from a response reader by delegating to
 * EventFragment.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment

internal object EventFragmentReader : Function1<ResponseReader, EventFragment> {
  override fun invoke(it: ResponseReader) = EventFragment.invoke(it)
}
