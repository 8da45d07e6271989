/*
 * Wraps MemberFragment.Role parsing in a ResponseFieldMapper; map hands the reader to
 * MemberFragment.Role.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoleMapper : ResponseFieldMapper<MemberFragment.Role> {
  override fun map(responseReader: ResponseReader): MemberFragment.Role =
      MemberFragment.Role.invoke(responseReader)
}
