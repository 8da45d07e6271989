/*
 * Exposes MemberFragment.Location parsing as a ResponseFieldMapper, with map handing the reader to
 * MemberFragment.Location.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LocationMapper : ResponseFieldMapper<MemberFragment.Location> {
  override fun map(responseReader: ResponseReader): MemberFragment.Location =
      MemberFragment.Location.invoke(responseReader)
}
