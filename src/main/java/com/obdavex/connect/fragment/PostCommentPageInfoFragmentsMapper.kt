/*
 * Exposes PostComment.PageInfo.Fragments.invoke as a ResponseFieldMapper, so page-info fragments
 * are mapped straight from the reader it receives.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostCommentPageInfoFragmentsMapper : ResponseFieldMapper<PostComment.PageInfo.Fragments> {
  override fun map(responseReader: ResponseReader): PostComment.PageInfo.Fragments =
      PostComment.PageInfo.Fragments.invoke(responseReader)
}
