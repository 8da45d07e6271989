/*
 * Stateless singleton wrapping the Location constructor as a function from ResponseReader to
 * Location.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentLocationReader : Function1<ResponseReader, MemberFragment.Location> {
  override fun invoke(reader: ResponseReader): MemberFragment.Location =
      MemberFragment.Location(reader)
}
