/*
 * Function value that parses the shared MemberFragment from a response reader through its
 * companion factory.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.MemberFragment

internal object MemberFragmentReader : Function1<ResponseReader, MemberFragment> {
  override fun invoke(reader: ResponseReader): MemberFragment = MemberFragment.invoke(reader)
}
