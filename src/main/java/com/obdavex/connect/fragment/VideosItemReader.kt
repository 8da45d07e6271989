/*
 * Reads one element of a video list: readObject opens the element as a nested object, and
 * VideoReader builds the video from it.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VideosItemReader : (ResponseReader.ListItemReader) -> PostDetailsFragment.Video {
  override fun invoke(reader: ResponseReader.ListItemReader):
      PostDetailsFragment.Video = reader.readObject<PostDetailsFragment.Video> { reader ->
    VideoReader.invoke(reader)
  }
}
