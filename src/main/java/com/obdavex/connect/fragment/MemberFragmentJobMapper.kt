/*
 * Exposes the Job constructor as an Apollo ResponseFieldMapper, creating a fresh Job from each
 * reader passed in.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MemberFragmentJobMapper : ResponseFieldMapper<MemberFragment.Job> {
  override fun map(responseReader: ResponseReader): MemberFragment.Job =
      MemberFragment.Job(responseReader)
}
