/*
 * Adapts Image.invoke to Apollo's ResponseFieldMapper; map hands the reader through unchanged and
 * returns the built Image.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.Image

class EventFragmentImageMapper : ResponseFieldMapper<Image> {
  override
      fun map(responseReader: ResponseReader): Image = Image.invoke(responseReader)
}
