/*
 * Writes each Image of a list into an Apollo list writer as a nested object through that Image's
 * own marshaller, keeping list order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.obdavex.connect.fragment.EventFragment.Image
import kotlin.jvm.internal.Lambda

internal object EventFragmentMarshallerImages : Lambda<Unit>(2),
    Function2<List<Image>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Image>?, listItemWriter: ListItemWriter) {
    // A null list writes no items at all, the same as an empty one.
    if (list != null) {
        for (item in list) {
            listItemWriter.writeObject(item.marshaller())
        }
    }
  }
}
