/*
 * Builds an InvitedNetwork from a ResponseReader by passing it unchanged to InvitedNetwork.invoke;
 * the object holds no state, so its one instance can be shared.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.InvitedNetwork
import kotlin.jvm.internal.Lambda

internal object EventFragmentCompanionInvitedNetwork : Lambda<InvitedNetwork>(1),
    Function1<ResponseReader, InvitedNetwork> {
  override fun invoke(reader: ResponseReader): InvitedNetwork = InvitedNetwork.invoke(reader)
}
