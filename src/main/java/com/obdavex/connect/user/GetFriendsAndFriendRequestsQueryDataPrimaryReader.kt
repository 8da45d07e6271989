/*
 * Stateless singleton function value that builds a Primary by forwarding the reader to
 * Primary.invoke. It can be passed wherever a Function1 reader for a nested object is needed.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetFriendsAndFriendRequestsQueryDataPrimaryReader :
    Function1<ResponseReader,
    GetFriendsAndFriendRequestsQuery.Primary>
{
  override fun invoke(reader: ResponseReader): GetFriendsAndFriendRequestsQuery.Primary =
      GetFriendsAndFriendRequestsQuery.Primary.invoke(reader)
}
