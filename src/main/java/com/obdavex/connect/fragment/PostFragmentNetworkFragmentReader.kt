/*
 * Wraps NetworkFragment.invoke as a stateless singleton function object turning a ResponseReader
 * into a NetworkFragment.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentNetworkFragmentReader : Function1<ResponseReader, NetworkFragment> {
  override fun invoke(reader: ResponseReader): NetworkFragment = NetworkFragment.invoke(reader)
}
