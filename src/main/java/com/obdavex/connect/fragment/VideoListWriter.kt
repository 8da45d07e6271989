/*
 * Writes each video of a list as one object item through the marshaller each video supplies,
 * keeping list order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object VideoListWriter : Function2<List<PostDetailsFragment.Video>?, ResponseWriter.ListItemWriter,
        Unit> {
  override fun invoke(list: List<PostDetailsFragment.Video>?, listItemWriter:
      ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
