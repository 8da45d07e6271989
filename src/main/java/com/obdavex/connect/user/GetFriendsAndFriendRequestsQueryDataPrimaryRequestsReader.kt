/*
 * Stateless singleton function value that builds a PrimaryRequests by forwarding the reader to
 * PrimaryRequests.invoke. It is usable wherever a nested-object reader function is expected.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetFriendsAndFriendRequestsQueryDataPrimaryRequestsReader :
    Function1<ResponseReader,
    GetFriendsAndFriendRequestsQuery.PrimaryRequests>
{
  override fun invoke(reader: ResponseReader): GetFriendsAndFriendRequestsQuery.PrimaryRequests =
      GetFriendsAndFriendRequestsQuery.PrimaryRequests.invoke(reader)
}
