/*
 * Adapts MemberFragment.PrimaryJob.Fragments to the ResponseFieldMapper interface; map forwards
 * the reader unchanged to Fragments.invoke and returns its result.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PrimaryJobFragmentsMapper : ResponseFieldMapper<MemberFragment.PrimaryJob.Fragments> {
  override fun map(responseReader: ResponseReader): MemberFragment.PrimaryJob.Fragments =
      MemberFragment.PrimaryJob.Fragments.invoke(responseReader)
}
