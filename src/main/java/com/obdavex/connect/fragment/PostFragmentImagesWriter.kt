/*
 * Writes each Image in a list as an object item, using that image's own marshaller; a null list
 * writes no items.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.fragment.PostFragment.Image

private object PostFragmentImagesWriter : Function2<List<Image>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Image>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
