/*
 * Adapts PostComment.Node.Fragments.invoke to ResponseFieldMapper, so a node's fragments holder is
 * built straight from the reader it receives.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostCommentNodeFragmentsMapper : ResponseFieldMapper<PostComment.Node.Fragments> {
  override fun map(responseReader: ResponseReader): PostComment.Node.Fragments =
      PostComment.Node.Fragments.invoke(responseReader)
}
