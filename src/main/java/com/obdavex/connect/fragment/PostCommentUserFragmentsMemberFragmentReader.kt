/*
 * Function object that turns a reader into a MemberFragment through MemberFragment.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentUserFragmentsMemberFragmentReader : (ResponseReader) -> MemberFragment {
  override fun invoke(reader: ResponseReader): MemberFragment = MemberFragment.invoke(reader)
}
