/*
 * Maps a ResponseReader to a PostFragment.Link for Apollo's ResponseFieldMapper, delegating all
 * field reading to PostFragment.Link.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostFragmentLinkMapper : ResponseFieldMapper<PostFragment.Link> {
  override fun map(responseReader: ResponseReader): PostFragment.Link =
      PostFragment.Link.invoke(responseReader)
}
