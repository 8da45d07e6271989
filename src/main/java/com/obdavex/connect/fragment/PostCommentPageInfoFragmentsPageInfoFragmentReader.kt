/*
 * Function object that turns a reader into a PageInfoFragment by calling PageInfoFragment.invoke
 * directly.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentPageInfoFragmentsPageInfoFragmentReader : (ResponseReader) -> PageInfoFragment {
  override fun invoke(reader: ResponseReader): PageInfoFragment = PageInfoFragment.invoke(reader)
}
