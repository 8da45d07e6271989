/*
 * Adapts Data parsing to Apollo's ResponseFieldMapper interface. It passes the reader unchanged to
 * GetFriendsAndFriendRequestsQuery.Data.invoke, where all field reading happens.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetFriendsAndFriendRequestsQueryDataMapper : ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.Data>
{
  override fun map(responseReader: ResponseReader): GetFriendsAndFriendRequestsQuery.Data =
      GetFriendsAndFriendRequestsQuery.Data.invoke(responseReader)
}
