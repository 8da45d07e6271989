/*
 * Stateless singleton that builds a Role from a ResponseReader for MemberFragmentRolesItemReader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentRoleReader : Function1<ResponseReader, MemberFragment.Role> {
  override fun invoke(reader: ResponseReader): MemberFragment.Role =
      MemberFragment.Role(reader)
}
