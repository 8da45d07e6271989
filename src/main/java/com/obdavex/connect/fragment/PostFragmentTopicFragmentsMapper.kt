/*
 * Exposes PostFragment.Topic.Fragments parsing through Apollo's ResponseFieldMapper, passing the
 * reader unchanged to PostFragment.Topic.Fragments.invoke for all field reading.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostFragmentTopicFragmentsMapper : ResponseFieldMapper<PostFragment.Topic.Fragments> {
  override fun map(responseReader: ResponseReader): PostFragment.Topic.Fragments =
      PostFragment.Topic.Fragments.invoke(responseReader)
}
