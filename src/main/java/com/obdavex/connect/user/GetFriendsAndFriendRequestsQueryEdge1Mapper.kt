/*
 * Lets Apollo map an Edge1 through the ResponseFieldMapper interface. The map method does no
 * parsing itself and forwards the reader unchanged to Edge1.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetFriendsAndFriendRequestsQueryEdge1Mapper : ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.Edge1>
{
  override fun map(responseReader: ResponseReader): GetFriendsAndFriendRequestsQuery.Edge1 =
      GetFriendsAndFriendRequestsQuery.Edge1.invoke(responseReader)
}
