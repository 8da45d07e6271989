/*
 * Builds a mention from a response reader by passing the reader straight to the mention type's
 * invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MentionMapper : ResponseFieldMapper<PostDetailsFragment.Mention> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Mention =
      PostDetailsFragment.Mention.invoke(responseReader)
}
