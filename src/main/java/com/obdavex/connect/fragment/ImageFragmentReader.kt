/*
 * Function value that builds an ImageFragment from a response reader by calling
 * ImageFragment.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ImageFragmentReader : (ResponseReader) -> ImageFragment {
  override fun invoke(reader: ResponseReader): ImageFragment = ImageFragment.invoke(reader)
}
