/*
 * Function value that parses the shared PageInfoFragment from a response reader via its companion
 * factory.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.PageInfoFragment

internal object PageInfoFragmentReader : Function1<ResponseReader, PageInfoFragment> {
  override fun invoke(reader: ResponseReader): PageInfoFragment = PageInfoFragment.invoke(reader)
}
