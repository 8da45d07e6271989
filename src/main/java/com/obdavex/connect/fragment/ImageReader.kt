/*
 * Implements the reader function type and builds one PostDetailsFragment.Image from a response
 * reader through Image.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ImageReader : (ResponseReader) -> PostDetailsFragment.Image {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.Image =
      PostDetailsFragment.Image.invoke(reader)
}
