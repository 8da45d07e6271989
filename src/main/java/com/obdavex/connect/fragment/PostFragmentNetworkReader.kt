/*
 * Wraps PostFragment.Network.invoke as a stateless singleton function from ResponseReader to
 * PostFragment.Network, usable wherever a reader function is expected.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentNetworkReader : Function1<ResponseReader, PostFragment.Network> {
  override fun invoke(reader: ResponseReader): PostFragment.Network = PostFragment.Network.invoke(reader)
}
