/*
 * Lets Apollo's ResponseFieldMapper produce PostDetailsFragment.Comments by passing the whole
 * parse to Comments.invoke with the given reader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommentsMapper : ResponseFieldMapper<PostDetailsFragment.Comments> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Comments =
      PostDetailsFragment.Comments.invoke(responseReader)
}
