/*
 * Exposes the Badge constructor as an Apollo ResponseFieldMapper, keeping no state, so every map
 * call yields a fresh Badge.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MemberFragmentBadgeMapper : ResponseFieldMapper<MemberFragment.Badge> {
  override fun map(responseReader: ResponseReader): MemberFragment.Badge =
      MemberFragment.Badge(responseReader)
}
