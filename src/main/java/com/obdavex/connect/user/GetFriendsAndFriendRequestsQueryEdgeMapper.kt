/*
 * Lets Apollo map an Edge through the ResponseFieldMapper interface. The map method does no
 * parsing itself and forwards the reader unchanged to Edge.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetFriendsAndFriendRequestsQueryEdgeMapper : ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.Edge>
{
  override fun map(responseReader: ResponseReader): GetFriendsAndFriendRequestsQuery.Edge =
      GetFriendsAndFriendRequestsQuery.Edge.invoke(responseReader)
}
