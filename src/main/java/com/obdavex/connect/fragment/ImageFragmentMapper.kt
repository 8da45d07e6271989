/*
 * Singleton function that turns a ResponseReader into an ImageFragment by handing the reader to
 * the ImageFragment constructor.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object ImageFragmentMapper : Function1<ResponseReader, ImageFragment> {
  override fun invoke(reader: ResponseReader): ImageFragment = ImageFragment(reader)
}
