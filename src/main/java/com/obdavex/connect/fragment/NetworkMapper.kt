/*
 * Builds a network from a response reader by handing the reader, unchanged, to the network type's
 * invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NetworkMapper : ResponseFieldMapper<PostDetailsFragment.Network> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Network =
      PostDetailsFragment.Network.invoke(responseReader)
}
