/*
 * Stateless singleton that builds a Job from a ResponseReader for MemberFragmentJobsItemReader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentJobReader : Function1<ResponseReader, MemberFragment.Job> {
  override fun invoke(reader: ResponseReader): MemberFragment.Job =
      MemberFragment.Job(reader)
}
