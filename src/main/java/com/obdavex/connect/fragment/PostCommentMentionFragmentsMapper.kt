/*
 * Exposes PostComment.Mention.Fragments.invoke as a ResponseFieldMapper, letting Apollo map a
 * reader into a mention's fragments holder with no added handling.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostCommentMentionFragmentsMapper : ResponseFieldMapper<PostComment.Mention.Fragments> {
  override fun map(responseReader: ResponseReader): PostComment.Mention.Fragments =
      PostComment.Mention.Fragments.invoke(responseReader)
}
