/*
 * Reads the fragments group of a network from a response reader, leaving all field handling to
 * that group's invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NetworkFragmentsMapper : ResponseFieldMapper<PostDetailsFragment.Network.Fragments> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Network.Fragments =
      PostDetailsFragment.Network.Fragments.invoke(responseReader)
}
