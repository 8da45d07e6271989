/*
 * Builds a pin from a response reader by passing the reader straight to the pin type's invoke
 * factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PinMapper : ResponseFieldMapper<PostDetailsFragment.Pin> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Pin =
      PostDetailsFragment.Pin.invoke(responseReader)
}
