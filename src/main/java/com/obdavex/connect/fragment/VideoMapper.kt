/*
 * Builds a video from a response reader by handing the reader straight to the video type's invoke
 * factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VideoMapper : ResponseFieldMapper<PostDetailsFragment.Video> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Video =
      PostDetailsFragment.Video.invoke(responseReader)
}
