/*
 * Lets Apollo map a Node1 through the ResponseFieldMapper interface. The map method does no
 * parsing itself and forwards the reader unchanged to Node1.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetFriendsAndFriendRequestsQueryNode1Mapper : ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.Node1>
{
  override fun map(responseReader: ResponseReader): GetFriendsAndFriendRequestsQuery.Node1 =
      GetFriendsAndFriendRequestsQuery.Node1.invoke(responseReader)
}
