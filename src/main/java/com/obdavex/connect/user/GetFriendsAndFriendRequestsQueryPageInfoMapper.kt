/*
 * Lets Apollo map a PageInfo through the ResponseFieldMapper interface. The map method does no
 * parsing of its own and forwards the reader unchanged to PageInfo.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetFriendsAndFriendRequestsQueryPageInfoMapper :
    ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.PageInfo>
{
  override fun map(responseReader: ResponseReader): GetFriendsAndFriendRequestsQuery.PageInfo =
      GetFriendsAndFriendRequestsQuery.PageInfo.invoke(responseReader)
}
