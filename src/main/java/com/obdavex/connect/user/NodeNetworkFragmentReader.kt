/*
 * A stateless singleton function that builds a NetworkFragment from the given response reader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.NetworkFragment

internal object NodeNetworkFragmentReader : Function1<ResponseReader, NetworkFragment> {
  override fun invoke(reader: ResponseReader) = NetworkFragment(reader)
}
