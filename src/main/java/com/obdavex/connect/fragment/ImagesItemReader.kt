/*
 * Reads one element of an image list: readObject opens the element as a nested object, and
 * ImageReader builds the image from it.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ImagesItemReader : (ResponseReader.ListItemReader) -> PostDetailsFragment.Image {
  override fun invoke(reader: ResponseReader.ListItemReader):
      PostDetailsFragment.Image = reader.readObject<PostDetailsFragment.Image> { reader ->
    ImageReader.invoke(reader)
  }
}
