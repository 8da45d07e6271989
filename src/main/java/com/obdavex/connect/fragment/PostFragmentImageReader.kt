/*
 * Wraps PostFragment.Image.invoke as a stateless singleton function object, which
 * PostFragmentImagesItemReader reuses for every image list element.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentImageReader : Function1<ResponseReader, PostFragment.Image> {
  override fun invoke(reader: ResponseReader): PostFragment.Image = PostFragment.Image.invoke(reader)
}
