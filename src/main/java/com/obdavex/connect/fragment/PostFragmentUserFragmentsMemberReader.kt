/*
 * Reads a MemberFragment from a response reader by passing the reader to MemberFragment's invoke
 * factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private object PostFragmentUserFragmentsMemberReader : Function1<ResponseReader, MemberFragment> {
  override fun invoke(reader: ResponseReader) = MemberFragment.invoke(reader)
}
