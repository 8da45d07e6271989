/*
 * Maps a ResponseReader to a PostFragment.Pin for Apollo's ResponseFieldMapper, delegating all
 * field reading to PostFragment.Pin.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostFragmentPinMapper : ResponseFieldMapper<PostFragment.Pin> {
  override fun map(responseReader: ResponseReader): PostFragment.Pin =
      PostFragment.Pin.invoke(responseReader)
}
