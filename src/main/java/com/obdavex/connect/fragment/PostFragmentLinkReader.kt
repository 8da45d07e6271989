/*
 * Wraps PostFragment.Link.invoke as a stateless singleton function from ResponseReader to
 * PostFragment.Link, usable wherever a reader function is expected.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentLinkReader : Function1<ResponseReader, PostFragment.Link> {
  override fun invoke(reader: ResponseReader): PostFragment.Link = PostFragment.Link.invoke(reader)
}
