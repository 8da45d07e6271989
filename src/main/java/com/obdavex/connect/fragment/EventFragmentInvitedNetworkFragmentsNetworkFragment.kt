/*
 * Builds a NetworkFragment from a ResponseReader via NetworkFragment.invoke, as a stateless
 * singleton usable as a one-argument function.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object EventFragmentInvitedNetworkFragmentsNetworkFragment :
    Lambda<NetworkFragment>(1), Function1<ResponseReader, NetworkFragment> {
  override fun invoke(reader: ResponseReader): NetworkFragment = NetworkFragment.invoke(reader)
}
