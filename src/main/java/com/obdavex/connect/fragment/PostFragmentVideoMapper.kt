/*
 * Maps a response reader to a Video by delegating to Video.invoke, in the form of a
 * ResponseFieldMapper.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.PostFragment.Video

public class PostFragmentVideoMapper : ResponseFieldMapper<Video> {
  override fun map(responseReader: ResponseReader): Video = Video.invoke(responseReader)
}
