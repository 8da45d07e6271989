/*
 * Stateless function value that builds one Edge from an object reader via Edge.invoke.
 * PrimaryEdgesReader hands it to readObject for each list element.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetFriendsAndFriendRequestsQueryPrimaryEdgesEdgeReader :
    Function1<ResponseReader,
    GetFriendsAndFriendRequestsQuery.Edge>
{
  override fun invoke(reader: ResponseReader): GetFriendsAndFriendRequestsQuery.Edge =
      GetFriendsAndFriendRequestsQuery.Edge.invoke(reader)
}
