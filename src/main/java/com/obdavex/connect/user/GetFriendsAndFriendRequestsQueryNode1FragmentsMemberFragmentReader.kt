/*
 * Stateless function value that reads a MemberFragment for Node1's fragments by forwarding the
 * reader to MemberFragment.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.MemberFragment

internal object GetFriendsAndFriendRequestsQueryNode1FragmentsMemberFragmentReader : Function1<ResponseReader,
    MemberFragment>
{
  override fun invoke(reader: ResponseReader): MemberFragment = MemberFragment.invoke(reader)
}
