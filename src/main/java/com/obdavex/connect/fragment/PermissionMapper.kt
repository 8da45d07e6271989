/*
 * Wraps MemberFragment.Permission parsing in a ResponseFieldMapper, where map passes the reader to
 * MemberFragment.Permission.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PermissionMapper : ResponseFieldMapper<MemberFragment.Permission> {
  override fun map(responseReader: ResponseReader): MemberFragment.Permission =
      MemberFragment.Permission.invoke(responseReader)
}
