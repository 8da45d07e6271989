/*
 * Writes each Video in a list as an object item, using that video's own marshaller; a null list
 * writes no items.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.fragment.PostFragment.Video

private object PostFragmentVideosWriter : Function2<List<Video>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Video>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
