/*
 * Adapts PostComment's own invoke to Apollo's ResponseFieldMapper, so a response reader maps
 * straight to a PostComment.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostCommentCompanionMapper : ResponseFieldMapper<PostComment> {
  override fun map(responseReader: ResponseReader): PostComment =
      PostComment.invoke(responseReader)
}
