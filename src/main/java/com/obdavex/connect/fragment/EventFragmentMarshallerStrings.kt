/*
 * Writes each String of a list into an Apollo list writer, one item per element in list order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import kotlin.jvm.internal.Lambda

internal object EventFragmentMarshallerStrings : Lambda<Unit>(2),
    Function2<List<String>?, ListItemWriter, Unit> {
  override fun invoke(list: List<String>?, listItemWriter: ListItemWriter) {
    // Null input writes no items, the same as an empty list.
    if (list != null) {
        for (item in list) {
            listItemWriter.writeString(item)
        }
    }
  }
}
