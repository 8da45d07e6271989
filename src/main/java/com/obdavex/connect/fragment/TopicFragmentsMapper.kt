/*
 * Reads a topic's fragments group from a response reader, leaving all field reads to that group's
 * invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TopicFragmentsMapper : ResponseFieldMapper<PostDetailsFragment.Topic.Fragments> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Topic.Fragments =
      PostDetailsFragment.Topic.Fragments.invoke(responseReader)
}
