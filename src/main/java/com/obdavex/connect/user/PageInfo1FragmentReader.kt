/*
 * A stateless singleton function that builds a PageInfoFragment from the given response reader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.PageInfoFragment

internal object PageInfo1FragmentReader : Function1<ResponseReader, PageInfoFragment> {
  override fun invoke(reader: ResponseReader) = PageInfoFragment(reader)
}
