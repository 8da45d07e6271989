/*
 * Stateless singleton wrapping the AdminNetwork constructor as a function, which
 * MemberFragmentAdminNetworksItemReader calls once per list element.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentAdminNetworkReader : Function1<ResponseReader, MemberFragment.AdminNetwork> {
  override fun invoke(reader: ResponseReader): MemberFragment.AdminNetwork =
      MemberFragment.AdminNetwork(reader)
}
