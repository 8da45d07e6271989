/*
 * Wraps PostComment.PageInfo.invoke as a ResponseFieldMapper, passing the reader on and returning
 * the page info it builds.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostCommentPageInfoMapper : ResponseFieldMapper<PostComment.PageInfo> {
  override fun map(responseReader: ResponseReader): PostComment.PageInfo =
      PostComment.PageInfo.invoke(responseReader)
}
