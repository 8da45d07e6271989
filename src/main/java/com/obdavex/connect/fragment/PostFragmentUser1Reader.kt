/*
 * Wraps PostFragment.User1.invoke as a stateless singleton function from ResponseReader to
 * PostFragment.User1.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentUser1Reader : Function1<ResponseReader, PostFragment.User1> {
  override fun invoke(reader: ResponseReader): PostFragment.User1 = PostFragment.User1.invoke(reader)
}
