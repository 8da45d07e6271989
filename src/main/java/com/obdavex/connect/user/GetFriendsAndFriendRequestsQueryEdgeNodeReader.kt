/*
 * Stateless singleton function value that reads a Node by forwarding the reader to Node.invoke. It
 * is meant for use as a nested-object reader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetFriendsAndFriendRequestsQueryEdgeNodeReader : Function1<ResponseReader,
    GetFriendsAndFriendRequestsQuery.Node>
{
  override fun invoke(reader: ResponseReader): GetFriendsAndFriendRequestsQuery.Node =
      GetFriendsAndFriendRequestsQuery.Node.invoke(reader)
}
