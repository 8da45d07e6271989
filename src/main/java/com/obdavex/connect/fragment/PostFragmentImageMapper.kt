/*
 * Maps a ResponseReader to a PostFragment.Image for Apollo's ResponseFieldMapper by delegating the
 * whole read to PostFragment.Image.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostFragmentImageMapper : ResponseFieldMapper<PostFragment.Image> {
  override fun map(responseReader: ResponseReader): PostFragment.Image =
      PostFragment.Image.invoke(responseReader)
}
