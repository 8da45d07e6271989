/*
 * Maps the fragments part of a Node for Apollo's ResponseFieldMapper interface. The reader goes
 * unchanged to Node.Fragments.invoke, which does all the field reading.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetFriendsAndFriendRequestsQueryNodeFragmentsMapper : ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.Node.Fragments>
{
  override fun map(responseReader: ResponseReader):
      GetFriendsAndFriendRequestsQuery.Node.Fragments = GetFriendsAndFriendRequestsQuery.Node.Fragments.invoke(responseReader)
}
