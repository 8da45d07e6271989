/*
 * Adapts Image.Fragments.invoke to Apollo's ResponseFieldMapper, so the fragments held by an Image
 * can be read wherever a mapper is expected.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.Image

class EventFragmentImageFragmentsMapper: ResponseFieldMapper<Image.Fragments> {
  override fun map(responseReader: ResponseReader):  Image.Fragments =
      Image.Fragments.invoke(responseReader)
}
