/*
 * Stateless singleton wrapping the PrimaryJob constructor as a function from ResponseReader to
 * PrimaryJob.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentPrimaryJobReader : Function1<ResponseReader, MemberFragment.PrimaryJob> {
  override fun invoke(reader: ResponseReader): MemberFragment.PrimaryJob =
      MemberFragment.PrimaryJob(reader)
}
