/*
 * Exposes PostDetailsFragment.Image parsing through ResponseFieldMapper by passing the whole read
 * to Image.invoke with the given reader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageMapper : ResponseFieldMapper<PostDetailsFragment.Image> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Image =
      PostDetailsFragment.Image.invoke(responseReader)
}
