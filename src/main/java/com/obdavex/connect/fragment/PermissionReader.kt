/*
 * Singleton function that builds a MemberFragment.Permission from a ResponseReader;
 * PermissionListItemReader uses it for each list item.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object PermissionReader : Function1<ResponseReader, MemberFragment.Permission> {
  override fun invoke(reader: ResponseReader): MemberFragment.Permission =
      MemberFragment.Permission(reader)
}
