/*
 * Adapts InvitedNetwork.invoke to Apollo's ResponseFieldMapper interface; map forwards the reader
 * unchanged and returns the InvitedNetwork it builds.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.InvitedNetwork

class EventFragmentInvitedNetworkMapper : ResponseFieldMapper<InvitedNetwork> {
  override
      fun map(responseReader: ResponseReader): InvitedNetwork =
      InvitedNetwork.invoke(responseReader)
}
