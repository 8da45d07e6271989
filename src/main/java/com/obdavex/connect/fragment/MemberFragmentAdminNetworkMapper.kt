/*
 * Adapts the AdminNetwork constructor to Apollo's ResponseFieldMapper interface, so each map call
 * builds a new AdminNetwork from the given reader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MemberFragmentAdminNetworkMapper : ResponseFieldMapper<MemberFragment.AdminNetwork> {
  override fun map(responseReader: ResponseReader): MemberFragment.AdminNetwork =
      MemberFragment.AdminNetwork(responseReader)
}
