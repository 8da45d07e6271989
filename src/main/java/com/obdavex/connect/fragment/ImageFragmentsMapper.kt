/*
 * Maps a response into the Fragments holder nested in PostDetailsFragment.Image through
 * ResponseFieldMapper, passing the whole read to Fragments.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageFragmentsMapper : ResponseFieldMapper<PostDetailsFragment.Image.Fragments> {
  override fun map(responseReader: ResponseReader):
      PostDetailsFragment.Image.Fragments = PostDetailsFragment.Image.Fragments.invoke(responseReader)
}
