/*
 * Reads one element of an industries list: readObject opens the nested object, whose reader
 * MemberFragmentIndustryReader then turns into an Industry.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentIndustriesItemReader : Function1<ResponseReader.ListItemReader, MemberFragment.Industry> {
  override fun invoke(reader: ResponseReader.ListItemReader): MemberFragment.Industry =
      reader.readObject<MemberFragment.Industry> { reader ->
    MemberFragmentIndustryReader.invoke(reader)
  }
}
