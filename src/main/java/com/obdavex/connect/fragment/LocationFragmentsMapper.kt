/*
 * Adapts MemberFragment.Location.Fragments to ResponseFieldMapper; map forwards the given reader
 * unchanged to Fragments.invoke and returns that value.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LocationFragmentsMapper : ResponseFieldMapper<MemberFragment.Location.Fragments> {
  override fun map(responseReader: ResponseReader): MemberFragment.Location.Fragments =
      MemberFragment.Location.Fragments.invoke(responseReader)
}
