/*
 * Writes a nullable list of strings as response list items, calling writeString once per element
 * in order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object StringListWriter : Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<String>?, listItemWriter: ResponseWriter.ListItemWriter): Unit =
      if (value != null) {
    value.forEach { value -> listItemWriter.writeString(value) }
  } else {
    Unit
  }
}
