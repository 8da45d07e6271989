/*
 * Builds a topic from a response reader by handing the reader straight to the topic type's invoke
 * factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TopicMapper : ResponseFieldMapper<PostDetailsFragment.Topic> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Topic =
      PostDetailsFragment.Topic.invoke(responseReader)
}
