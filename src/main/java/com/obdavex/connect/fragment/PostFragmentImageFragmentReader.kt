/*
 * Wraps ImageFragment.invoke as a stateless singleton function object that turns a ResponseReader
 * into an ImageFragment.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentImageFragmentReader : Function1<ResponseReader, ImageFragment> {
  override fun invoke(reader: ResponseReader): ImageFragment = ImageFragment.invoke(reader)
}
