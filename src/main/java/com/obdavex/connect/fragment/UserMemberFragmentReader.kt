/*
 * Function object that reads a member fragment from a response reader; its body matches the User1
 * variant's body.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserMemberFragmentReader : Function1<ResponseReader, MemberFragment> {
  override fun invoke(reader: ResponseReader): MemberFragment = MemberFragment.invoke(reader)
}
