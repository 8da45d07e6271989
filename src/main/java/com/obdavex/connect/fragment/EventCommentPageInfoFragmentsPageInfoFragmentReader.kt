/*
 * Function object that reads a PageInfoFragment by passing the reader straight to
 * PageInfoFragment's invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentPageInfoFragmentsPageInfoFragmentReader : Function1<ResponseReader, PageInfoFragment> {
  override fun invoke(reader: ResponseReader): PageInfoFragment = PageInfoFragment.invoke(reader)
}
