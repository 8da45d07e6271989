/*
 * Exposes MemberFragment.PrimaryJob parsing as a ResponseFieldMapper, with map delegating the
 * reader to MemberFragment.PrimaryJob.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PrimaryJobMapper : ResponseFieldMapper<MemberFragment.PrimaryJob> {
  override fun map(responseReader: ResponseReader): MemberFragment.PrimaryJob =
      MemberFragment.PrimaryJob.invoke(responseReader)
}
