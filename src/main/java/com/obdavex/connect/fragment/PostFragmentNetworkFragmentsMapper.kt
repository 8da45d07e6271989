/*
 * Exposes PostFragment.Network.Fragments parsing through Apollo's ResponseFieldMapper, passing the
 * reader unchanged to PostFragment.Network.Fragments.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostFragmentNetworkFragmentsMapper : ResponseFieldMapper<PostFragment.Network.Fragments> {
  override fun map(responseReader: ResponseReader): PostFragment.Network.Fragments =
      PostFragment.Network.Fragments.invoke(responseReader)
}
