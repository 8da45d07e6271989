/*
 * Maps the fragments part of a PageInfo1 for Apollo's ResponseFieldMapper interface. The reader
 * goes unchanged to PageInfo1.Fragments.invoke, which performs all the field reading.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetFriendsAndFriendRequestsQueryPageInfo1FragmentsMapper :
    ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.PageInfo1.Fragments>
{
  override fun map(responseReader: ResponseReader):
      GetFriendsAndFriendRequestsQuery.PageInfo1.Fragments =
      GetFriendsAndFriendRequestsQuery.PageInfo1.Fragments.invoke(responseReader)
}
