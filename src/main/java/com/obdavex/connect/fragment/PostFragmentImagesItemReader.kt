/*
 * Reads one element of an image list by asking the ListItemReader for an object and parsing it
 * with PostFragmentImageReader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentImagesItemReader : Function1<ResponseReader.ListItemReader, PostFragment.Image> {
  override fun invoke(reader: ResponseReader.ListItemReader): PostFragment.Image =
      reader.readObject<PostFragment.Image>(PostFragmentImageReader)
}
