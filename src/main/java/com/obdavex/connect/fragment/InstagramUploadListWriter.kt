/*
 * Writes each MemberFragment.InstagramUpload of a nullable list as an object item through the
 * element's marshaller, keeping list order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object InstagramUploadListWriter : Function2<List<MemberFragment.InstagramUpload>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<MemberFragment.InstagramUpload>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit = if (value != null) {
    value.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  } else {
    Unit
  }
}
