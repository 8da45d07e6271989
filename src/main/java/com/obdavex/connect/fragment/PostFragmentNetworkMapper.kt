/*
 * Maps a ResponseReader to a PostFragment.Network for Apollo's ResponseFieldMapper by delegating
 * the entire read to PostFragment.Network.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostFragmentNetworkMapper : ResponseFieldMapper<PostFragment.Network> {
  override fun map(responseReader: ResponseReader): PostFragment.Network =
      PostFragment.Network.invoke(responseReader)
}
