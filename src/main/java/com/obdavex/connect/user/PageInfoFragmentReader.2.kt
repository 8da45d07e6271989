/*
 * A stateless singleton function that builds a PageInfoFragment from a reader, exactly as
 * PageInfo1FragmentReader does.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.PageInfoFragment

internal object GetNewPeopleInNetworksPageInfoFragmentReader : Function1<ResponseReader, PageInfoFragment> {
  override fun invoke(reader: ResponseReader) = PageInfoFragment(reader)
}
