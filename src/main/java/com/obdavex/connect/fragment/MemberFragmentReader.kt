/*
 * Exposes MemberFragment.invoke as a function value from ResponseReader to MemberFragment.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentReader : (ResponseReader) -> MemberFragment {
  override fun invoke(reader: ResponseReader): MemberFragment = MemberFragment.invoke(reader)
}
