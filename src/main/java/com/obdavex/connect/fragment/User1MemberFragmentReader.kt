/*
 * Function object that reads a member fragment from a response reader through its invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object User1MemberFragmentReader : Function1<ResponseReader, MemberFragment> {
  override fun invoke(reader: ResponseReader): MemberFragment = MemberFragment.invoke(reader)
}
