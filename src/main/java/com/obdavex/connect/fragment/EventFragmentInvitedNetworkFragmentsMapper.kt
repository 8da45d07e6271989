/*
 * Adapts InvitedNetwork.Fragments.invoke to Apollo's ResponseFieldMapper, so the fragments of an
 * InvitedNetwork can be read wherever a mapper object is required.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.InvitedNetwork

class EventFragmentInvitedNetworkFragmentsMapper: ResponseFieldMapper<InvitedNetwork.Fragments> {
  override fun map(responseReader: ResponseReader):  InvitedNetwork.Fragments =
      InvitedNetwork.Fragments.invoke(responseReader)
}
