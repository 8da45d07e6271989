/*
 * Reads one list item as a nested InvitedNetwork object: readObject hands a reader for that item
 * to EventFragmentCompanionInvitedNetwork, which builds and returns the value.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.obdavex.connect.fragment.EventFragment.InvitedNetwork
import kotlin.jvm.internal.Lambda

internal object EventFragmentCompanionInvitedNetworks : Lambda<InvitedNetwork>(1),
    Function1<ListItemReader, InvitedNetwork> {
  override fun invoke(reader: ListItemReader): InvitedNetwork = reader.readObject<InvitedNetwork> {
    EventFragmentCompanionInvitedNetwork.invoke(it)
  }
}
