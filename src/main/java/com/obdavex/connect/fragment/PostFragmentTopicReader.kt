/*
 * Wraps PostFragment.Topic.invoke as a stateless singleton function from ResponseReader to
 * PostFragment.Topic.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentTopicReader : Function1<ResponseReader, PostFragment.Topic> {
  override fun invoke(reader: ResponseReader): PostFragment.Topic = PostFragment.Topic.invoke(reader)
}
