/*
 * Function object that reads a post comment from a response reader through its invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodePostCommentReader : Function1<ResponseReader, PostComment> {
  override fun invoke(reader: ResponseReader): PostComment = PostComment.invoke(reader)
}
