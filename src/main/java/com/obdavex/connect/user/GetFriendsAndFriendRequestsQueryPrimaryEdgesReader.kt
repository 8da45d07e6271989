/*
 * Reads one element of the primary edges list. It is called with a ListItemReader once per item,
 * reads that item as an object and lets PrimaryEdgesEdgeReader build the Edge.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetFriendsAndFriendRequestsQueryPrimaryEdgesReader :
    Function1<ResponseReader.ListItemReader,
    GetFriendsAndFriendRequestsQuery.Edge>
{
  override fun invoke(reader: ResponseReader.ListItemReader):
      GetFriendsAndFriendRequestsQuery.Edge = reader.readObject<GetFriendsAndFriendRequestsQuery.Edge>(
      GetFriendsAndFriendRequestsQueryPrimaryEdgesEdgeReader)
}
