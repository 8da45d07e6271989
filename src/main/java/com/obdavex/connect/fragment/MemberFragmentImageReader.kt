/*
 * Stateless singleton that builds an Image from a ResponseReader; MemberFragmentImagesItemReader
 * calls it for each list element.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentImageReader : Function1<ResponseReader, MemberFragment.Image> {
  override fun invoke(reader: ResponseReader): MemberFragment.Image =
      MemberFragment.Image(reader)
}
