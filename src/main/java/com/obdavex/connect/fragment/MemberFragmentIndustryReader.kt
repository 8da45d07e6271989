/*
 * Stateless singleton that builds an Industry from a ResponseReader, used by
 * MemberFragmentIndustriesItemReader for list elements.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentIndustryReader : Function1<ResponseReader, MemberFragment.Industry> {
  override fun invoke(reader: ResponseReader): MemberFragment.Industry =
      MemberFragment.Industry(reader)
}
