/*
 * Reads one element of an Instagram uploads list: readObject opens the element as a nested object,
 * and MemberFragmentInstagramUploadReader builds the InstagramUpload from that inner reader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentInstagramUploadsItemReader : Function1<ResponseReader.ListItemReader, MemberFragment.InstagramUpload> {
  override fun invoke(reader: ResponseReader.ListItemReader): MemberFragment.InstagramUpload =
      reader.readObject<MemberFragment.InstagramUpload> { reader ->
    MemberFragmentInstagramUploadReader.invoke(reader)
  }
}
