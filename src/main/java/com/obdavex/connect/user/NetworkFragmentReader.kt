/*
 * Wraps NetworkFragment's companion invoke as a function value that turns a ResponseReader into a
 * NetworkFragment.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.NetworkFragment

private object NetworkFragmentReader : Function1<ResponseReader, NetworkFragment> {
  override operator fun invoke(reader: ResponseReader): NetworkFragment  {
    return NetworkFragment.invoke(reader)
  }
}
