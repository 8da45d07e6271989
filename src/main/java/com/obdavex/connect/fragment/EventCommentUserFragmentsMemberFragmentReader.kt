/*
 * Function object that reads a MemberFragment by passing the reader straight to MemberFragment's
 * invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentUserFragmentsMemberFragmentReader : Function1<ResponseReader, MemberFragment> {
  override fun invoke(reader: ResponseReader): MemberFragment = MemberFragment.invoke(reader)
}
