/*
 * Exposes the Industry constructor through Apollo's ResponseFieldMapper interface, building a new
 * Industry from each reader it is given.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MemberFragmentIndustryMapper : ResponseFieldMapper<MemberFragment.Industry> {
  override fun map(responseReader: ResponseReader): MemberFragment.Industry =
      MemberFragment.Industry(responseReader)
}
