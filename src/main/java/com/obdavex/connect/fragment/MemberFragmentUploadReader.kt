/*
 * Stateless singleton wrapping the Upload constructor as a function from ResponseReader to Upload.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentUploadReader : Function1<ResponseReader, MemberFragment.Upload> {
  override fun invoke(reader: ResponseReader): MemberFragment.Upload =
      MemberFragment.Upload(reader)
}
