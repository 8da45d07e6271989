/*
 * Writes a nullable list of MemberFragment.Image into a response list, passing each element's own
 * marshaller to writeObject in list order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object ImageListWriter : Function2<List<MemberFragment.Image>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<MemberFragment.Image>?, listItemWriter: ResponseWriter.ListItemWriter): Unit =
      if (value != null) {
    value.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  } else {
    Unit
  }
}
