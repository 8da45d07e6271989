/*
 * Writes each image of a list as one object item through the marshaller each image supplies,
 * keeping list order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PostDetailsFragmentImageListWriter : Function2<List<PostDetailsFragment.Image>?, ResponseWriter.ListItemWriter,
        Unit> {
  override fun invoke(list: List<PostDetailsFragment.Image>?, listItemWriter:
      ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, the same as an empty one.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
