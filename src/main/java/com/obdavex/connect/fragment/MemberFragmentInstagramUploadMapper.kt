/*
 * Adapts the InstagramUpload constructor to Apollo's ResponseFieldMapper, so callers holding only
 * a mapper can build one from any ResponseReader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MemberFragmentInstagramUploadMapper : ResponseFieldMapper<MemberFragment.InstagramUpload>
    {
  override fun map(responseReader: ResponseReader): MemberFragment.InstagramUpload =
      MemberFragment.InstagramUpload(responseReader)
}
