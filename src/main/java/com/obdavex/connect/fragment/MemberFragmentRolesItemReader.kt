/*
 * Reads one roles list element: readObject opens the nested object and hands its reader to
 * MemberFragmentRoleReader to build the Role.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentRolesItemReader : Function1<ResponseReader.ListItemReader, MemberFragment.Role> {
  override fun invoke(reader: ResponseReader.ListItemReader): MemberFragment.Role =
      reader.readObject<MemberFragment.Role> { reader ->
    MemberFragmentRoleReader.invoke(reader)
  }
}
