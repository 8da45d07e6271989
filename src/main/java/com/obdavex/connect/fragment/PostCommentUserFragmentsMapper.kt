/*
 * Adapts PostComment.User.Fragments.invoke to ResponseFieldMapper, so a user's fragments holder is
 * built straight from the reader it receives.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostCommentUserFragmentsMapper : ResponseFieldMapper<PostComment.User.Fragments> {
  override fun map(responseReader: ResponseReader): PostComment.User.Fragments =
      PostComment.User.Fragments.invoke(responseReader)
}
