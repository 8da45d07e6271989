/*
 * Exposes MemberFragment.Upload parsing as a ResponseFieldMapper whose map delegates the reader to
 * MemberFragment.Upload.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UploadMapper : ResponseFieldMapper<MemberFragment.Upload> {
  override fun map(responseReader: ResponseReader): MemberFragment.Upload =
      MemberFragment.Upload.invoke(responseReader)
}
