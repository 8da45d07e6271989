/*
 * Maps the fragments part of a Node1 for Apollo's ResponseFieldMapper interface. The reader goes
 * unchanged to Node1.Fragments.invoke, which does all the field reading.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetFriendsAndFriendRequestsQueryNode1FragmentsMapper : ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.Node1.Fragments>
{
  override fun map(responseReader: ResponseReader):
      GetFriendsAndFriendRequestsQuery.Node1.Fragments = GetFriendsAndFriendRequestsQuery.Node1.Fragments.invoke(responseReader)
}
