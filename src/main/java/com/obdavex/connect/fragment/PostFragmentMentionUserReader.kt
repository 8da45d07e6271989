/*
 * Wraps PostFragment.User.invoke as a stateless singleton function object that turns a
 * ResponseReader into a PostFragment.User.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentMentionUserReader : Function1<ResponseReader, PostFragment.User> {
  override fun invoke(reader: ResponseReader): PostFragment.User = PostFragment.User.invoke(reader)
}
