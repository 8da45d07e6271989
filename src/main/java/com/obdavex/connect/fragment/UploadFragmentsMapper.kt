/*
 * Adapts MemberFragment.Upload.Fragments to ResponseFieldMapper, with map forwarding the reader
 * straight to Fragments.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UploadFragmentsMapper : ResponseFieldMapper<MemberFragment.Upload.Fragments> {
  override fun map(responseReader: ResponseReader): MemberFragment.Upload.Fragments =
      MemberFragment.Upload.Fragments.invoke(responseReader)
}
