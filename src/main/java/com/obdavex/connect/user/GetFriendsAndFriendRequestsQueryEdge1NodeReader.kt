/*
 * Stateless singleton function value that reads a Node1 by forwarding the reader to Node1.invoke.
 * It is meant for use as a nested-object reader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetFriendsAndFriendRequestsQueryEdge1NodeReader : Function1<ResponseReader,
    GetFriendsAndFriendRequestsQuery.Node1>
{
  override fun invoke(reader: ResponseReader): GetFriendsAndFriendRequestsQuery.Node1 =
      GetFriendsAndFriendRequestsQuery.Node1.invoke(reader)
}
