/*
 * Stateless singleton function value that reads Primary's PageInfo by forwarding the reader to
 * PageInfo.invoke. It is meant for use as a nested-object reader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetFriendsAndFriendRequestsQueryPrimaryPageInfoReader :
    Function1<ResponseReader,
    GetFriendsAndFriendRequestsQuery.PageInfo>
{
  override fun invoke(reader: ResponseReader): GetFriendsAndFriendRequestsQuery.PageInfo =
      GetFriendsAndFriendRequestsQuery.PageInfo.invoke(reader)
}
