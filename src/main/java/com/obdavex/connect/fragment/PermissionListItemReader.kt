/*
 * Reads one Permission list item by asking the list item reader for an object parsed with
 * PermissionReader; the result may be null.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object PermissionListItemReader :
    Function1<ResponseReader.ListItemReader, MemberFragment.Permission?> {
  override fun invoke(reader: ResponseReader.ListItemReader): MemberFragment.Permission? =
      reader.readObject(PermissionReader)
}
