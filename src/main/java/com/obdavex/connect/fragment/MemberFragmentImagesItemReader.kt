/*
 * Reads one element of an images list by opening it with readObject and passing the nested reader
 * to MemberFragmentImageReader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentImagesItemReader : Function1<ResponseReader.ListItemReader, MemberFragment.Image> {
  override fun invoke(reader: ResponseReader.ListItemReader): MemberFragment.Image =
      reader.readObject<MemberFragment.Image> { reader ->
    MemberFragmentImageReader.invoke(reader)
  }
}
