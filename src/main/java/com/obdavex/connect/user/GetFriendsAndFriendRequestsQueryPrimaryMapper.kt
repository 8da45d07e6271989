/*
 * Lets Apollo map a Primary through the ResponseFieldMapper interface. The map method does no
 * parsing of its own and forwards the reader unchanged to Primary.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetFriendsAndFriendRequestsQueryPrimaryMapper :
    ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.Primary>
{
  override fun map(responseReader: ResponseReader): GetFriendsAndFriendRequestsQuery.Primary =
      GetFriendsAndFriendRequestsQuery.Primary.invoke(responseReader)
}
