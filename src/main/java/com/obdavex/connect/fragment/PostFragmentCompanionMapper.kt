/*
 * Adapts PostFragment.invoke to Apollo's ResponseFieldMapper interface, so a whole PostFragment is
 * parsed from a ResponseReader by delegation alone.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostFragmentCompanionMapper : ResponseFieldMapper<PostFragment> {
  override fun map(responseReader: ResponseReader): PostFragment =
      PostFragment.invoke(responseReader)
}
