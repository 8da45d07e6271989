/*
 * Adapts the MemberFragment constructor to Apollo's ResponseFieldMapper, building a whole
 * MemberFragment from the reader given.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MemberFragmentMapper : ResponseFieldMapper<MemberFragment> {
  override fun map(responseReader: ResponseReader): MemberFragment =
      MemberFragment(responseReader)
}
