/*
 * Function object that builds a PostComment.User from a reader via User.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentUserReader : (ResponseReader) -> PostComment.User {
  override fun invoke(reader: ResponseReader): PostComment.User = PostComment.User.invoke(reader)
}
