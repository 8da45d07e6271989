/*
 * A stateless singleton function that builds a MemberFragment from the given response reader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.MemberFragment

internal object Node1MemberFragmentReader : Function1<ResponseReader, MemberFragment> {
  override fun invoke(reader: ResponseReader) = MemberFragment(reader)
}
