/*
 * Exposes PostFragment.Image.Fragments parsing through Apollo's ResponseFieldMapper, handing the
 * reader straight to PostFragment.Image.Fragments.invoke with no extra work.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostFragmentImageFragmentsMapper : ResponseFieldMapper<PostFragment.Image.Fragments> {
  override fun map(responseReader: ResponseReader): PostFragment.Image.Fragments =
      PostFragment.Image.Fragments.invoke(responseReader)
}
