/*
 * Builds a MemberFragment from a ResponseReader via MemberFragment.invoke, as a stateless
 * one-argument function singleton.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object EventFragmentUserFragmentsMemberFragment : Lambda<MemberFragment>(1),
    Function1<ResponseReader, MemberFragment> {
  override fun invoke(reader: ResponseReader): MemberFragment = MemberFragment.invoke(reader)
}
