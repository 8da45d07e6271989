/*
 * Lets Apollo map a PageInfo1 through the ResponseFieldMapper interface. The map method does no
 * parsing of its own and forwards the reader unchanged to PageInfo1.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetFriendsAndFriendRequestsQueryPageInfo1Mapper :
    ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.PageInfo1>
{
  override fun map(responseReader: ResponseReader): GetFriendsAndFriendRequestsQuery.PageInfo1 =
      GetFriendsAndFriendRequestsQuery.PageInfo1.invoke(responseReader)
}
