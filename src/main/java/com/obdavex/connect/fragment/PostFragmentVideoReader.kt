/*
 * Wraps PostFragment.Video.invoke as a stateless singleton function object that
 * PostFragmentVideosItemReader passes to readObject.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentVideoReader : Function1<ResponseReader, PostFragment.Video> {
  override fun invoke(reader: ResponseReader): PostFragment.Video = PostFragment.Video.invoke(reader)
}
