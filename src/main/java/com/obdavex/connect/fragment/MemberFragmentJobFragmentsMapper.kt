/*
 * Lets Apollo map Job.Fragments through a ResponseFieldMapper; the class keeps no state, and each
 * call constructs new Fragments from its reader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MemberFragmentJobFragmentsMapper : ResponseFieldMapper<MemberFragment.Job.Fragments> {
  override fun map(responseReader: ResponseReader): MemberFragment.Job.Fragments =
      MemberFragment.Job.Fragments(responseReader)
}
