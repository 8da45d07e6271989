/*
 * Lets Apollo map a Node through the ResponseFieldMapper interface. The map method does no parsing
 * itself and forwards the reader unchanged to Node.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetFriendsAndFriendRequestsQueryNodeMapper : ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.Node>
{
  override fun map(responseReader: ResponseReader): GetFriendsAndFriendRequestsQuery.Node =
      GetFriendsAndFriendRequestsQuery.Node.invoke(responseReader)
}
