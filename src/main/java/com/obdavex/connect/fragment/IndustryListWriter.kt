/*
 * Writes each MemberFragment.Industry of a nullable list as one object item, using that element's
 * marshaller, in list order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object IndustryListWriter : Function2<List<MemberFragment.Industry>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<MemberFragment.Industry>?, listItemWriter: ResponseWriter.ListItemWriter): Unit =
      if (value != null) {
    value.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  } else {
    Unit
  }
}
