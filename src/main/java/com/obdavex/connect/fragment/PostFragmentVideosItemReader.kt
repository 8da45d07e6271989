/*
 * Reads one element of a video list by having the ListItemReader read it as an object parsed with
 * PostFragmentVideoReader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentVideosItemReader : Function1<ResponseReader.ListItemReader, PostFragment.Video> {
  override fun invoke(reader: ResponseReader.ListItemReader): PostFragment.Video =
      reader.readObject<PostFragment.Video>(PostFragmentVideoReader)
}
