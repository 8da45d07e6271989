/*
 * Stateless singleton that turns a ResponseReader into an InstagramUpload;
 * MemberFragmentInstagramUploadsItemReader calls it for each list element.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentInstagramUploadReader : Function1<ResponseReader, MemberFragment.InstagramUpload> {
  override fun invoke(reader: ResponseReader): MemberFragment.InstagramUpload =
      MemberFragment.InstagramUpload(reader)
}
