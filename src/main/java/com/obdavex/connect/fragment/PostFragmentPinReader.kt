/*
 * Wraps PostFragment.Pin.invoke as a stateless singleton function from ResponseReader to
 * PostFragment.Pin.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentPinReader : Function1<ResponseReader, PostFragment.Pin> {
  override fun invoke(reader: ResponseReader): PostFragment.Pin = PostFragment.Pin.invoke(reader)
}
