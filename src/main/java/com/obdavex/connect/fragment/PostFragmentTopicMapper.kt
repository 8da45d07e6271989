/*
 * Maps a ResponseReader to a PostFragment.Topic for Apollo's ResponseFieldMapper, delegating all
 * field reading to PostFragment.Topic.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostFragmentTopicMapper : ResponseFieldMapper<PostFragment.Topic> {
  override fun map(responseReader: ResponseReader): PostFragment.Topic =
      PostFragment.Topic.invoke(responseReader)
}
