/*
 * Turns one list element into an AdminNetwork: readObject opens the nested object, and its
 * ResponseReader, which shadows the outer list reader, goes to MemberFragmentAdminNetworkReader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentAdminNetworksItemReader : Function1<ResponseReader.ListItemReader, MemberFragment.AdminNetwork> {
  override fun invoke(reader: ResponseReader.ListItemReader): MemberFragment.AdminNetwork = reader.readObject<MemberFragment.AdminNetwork> { reader ->
    MemberFragmentAdminNetworkReader.invoke(reader)
  }
}
