/*
 * Function object that builds a PostComment.PageInfo from a reader by calling PageInfo.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentRepliesPageInfoReader : (ResponseReader) -> PostComment.PageInfo {
  override fun invoke(reader: ResponseReader): PostComment.PageInfo = PostComment.PageInfo.invoke(reader)
}
