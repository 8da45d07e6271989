/*
 * Maps a ResponseReader to a PostFragment.Mention for Apollo's ResponseFieldMapper, delegating all
 * field reading to PostFragment.Mention.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostFragmentMentionMapper : ResponseFieldMapper<PostFragment.Mention> {
  override fun map(responseReader: ResponseReader): PostFragment.Mention =
      PostFragment.Mention.invoke(responseReader)
}
