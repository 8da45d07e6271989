/*
 * Wraps PostComment.User.invoke as a ResponseFieldMapper; the reader is passed on unchanged and
 * its user returned.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostCommentUserMapper : ResponseFieldMapper<PostComment.User> {
  override fun map(responseReader: ResponseReader): PostComment.User =
      PostComment.User.invoke(responseReader)
}
