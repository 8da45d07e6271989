/*
 * Function value that builds a PostDetailsFragment.Pin from a response reader through Pin.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PinReader : (ResponseReader) -> PostDetailsFragment.Pin {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.Pin =
      PostDetailsFragment.Pin.invoke(reader)
}
