/*
 * Exposes the Image constructor as an Apollo ResponseFieldMapper; each map call hands the reader
 * straight to a new Image.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MemberFragmentImageMapper : ResponseFieldMapper<MemberFragment.Image> {
  override fun map(responseReader: ResponseReader): MemberFragment.Image =
      MemberFragment.Image(responseReader)
}
