/*
 * Writes a nullable list of MemberFragment.Permission as object items, each through its own
 * marshaller, in list order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object PermissionListWriter : Function2<List<MemberFragment.Permission>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<MemberFragment.Permission>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit = if (value != null) {
    value.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  } else {
    Unit
  }
}
