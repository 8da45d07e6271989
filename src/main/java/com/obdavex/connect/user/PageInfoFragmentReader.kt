/*
 * Function object that reads a PageInfoFragment from a response reader through
 * PageInfoFragment.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.PageInfoFragment

internal object PageInfoFragmentReader : Function1<ResponseReader, PageInfoFragment> {
  override fun invoke(it: ResponseReader) = PageInfoFragment.invoke(it)
}
