/*
 * Wraps MemberFragment's companion invoke as a function value that builds a MemberFragment from a
 * ResponseReader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.MemberFragment

private object MemberFragmentReader : Function1<ResponseReader, MemberFragment> {
  override operator fun invoke(reader: ResponseReader): MemberFragment  {
    return MemberFragment.invoke(reader)
  }
}
